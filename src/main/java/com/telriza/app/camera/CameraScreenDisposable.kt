/*
 * Undoes the camera screen's window changes when its effect is disposed: it shows the navigation
 * bars again and restores the saved bar color and light-appearance flag. Each restore step is
 * skipped when its saved value or target is null.
 */
package com.telriza.app.camera

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

// Restores the navigation bar state that was changed while the camera screen was shown.
internal class CameraScreenDisposable(private val controller: WindowInsetsControllerCompat?, private val window: Window?, private val prevNav: Int?, private val prevLight: Boolean?) : DisposableEffectResult {
    override fun dispose() {
        controller?.show(WindowInsetsCompat.Type.navigationBars())
        if (window != null && prevNav != null) window.navigationBarColor = prevNav
        if (controller != null && prevLight != null) controller.isAppearanceLightNavigationBars = prevLight
    }
}
