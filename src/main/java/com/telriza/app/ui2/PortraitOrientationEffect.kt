/*
 * On disposal, forces the activity back to portrait and shows the system bars again; each step is
 * skipped when its activity or controller is null.
 */
package com.telriza.app.ui2

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class PortraitOrientationEffect(
    private val activity: Activity?,
    private val controller: WindowInsetsControllerCompat?,
) : DisposableEffectResult {

    override fun dispose() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        controller?.show(WindowInsetsCompat.Type.systemBars())
    }

}
