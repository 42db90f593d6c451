/*
 * Undoes NavBarTint's mode-0 changes when disposed: it shows the navigation bar again and restores
 * the colour and light flag captured earlier.
 */
package com.telriza.app.camera

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal class NavBarRestoreHandle(
    private val controllerInlined: WindowInsetsControllerCompat?,
    private val windowInlined: Window?,
    private val prevNavInlined: Int?,
    private val prevLightInlined: Boolean?
) : DisposableEffectResult {
    override fun dispose() {
        controllerInlined?.show(WindowInsetsCompat.Type.navigationBars())
        // Colour and light flag are restored only when both the target and the saved value exist,
        // so a missing window or controller is skipped quietly.
        if (windowInlined != null && prevNavInlined != null) windowInlined.navigationBarColor = prevNavInlined
        if (controllerInlined != null && prevLightInlined != null) controllerInlined.isAppearanceLightNavigationBars = prevLightInlined
    }
}
