package com.telriza.app.screens

import android.app.Activity
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowInsetsControllerCompat

/** Sets the bar appearance on the window hosting [view]; the returned result handles disposal. */
class StatusBarAppearanceEffect(
    private val view: View,
    private val darkStatusBar: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // Only an Activity context yields a window; otherwise ctrl stays null, the bar is left
        // unchanged, and a result is still returned.
        val window = (view.context as? Activity)?.window
        val ctrl = window?.let { WindowInsetsControllerCompat(it, view) }
        // A dark bar takes light icons, so the controller takes the inverted flag.
        if (ctrl != null) {
            ctrl.isAppearanceLightStatusBars = !darkStatusBar
        }
        return DismissController(ctrl)
    }
}
