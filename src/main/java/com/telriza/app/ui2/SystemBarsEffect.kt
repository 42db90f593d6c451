/*
 * Sets the status bar icon appearance for the dark flag when the effect runs, and returns a
 * ControllerDisposer holding the controller.
 */
package com.telriza.app.ui2

import android.app.Activity
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowInsetsControllerCompat

/** 按 dark 设置状态栏图标深浅;无 Activity 窗口时 controller 为 null。 */
private class SystemBarsEffect(private val view: View, private val dark: Boolean) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(de: DisposableEffectScope): DisposableEffectResult {
        // A non-Activity context gives no window, so nothing changes and the disposer gets null.
        val window = (view.context as? Activity)?.window
        val controller = window?.let { WindowInsetsControllerCompat(it, view) }
        controller?.isAppearanceLightStatusBars = !dark
        return ControllerDisposer(controller)
    }
}
