/*
 * Styles the window's navigation bar when mode is 0, or forwards text to TextActions.handle for
 * any other mode. For mode 0 it saves the bar colour and light-appearance flag, applies a fixed
 * dark colour, hides the bar and returns a NavBarRestoreHandle that holds those saved values.
 */
package com.telriza.app.camera

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.telriza.app.ui2.TextActions

internal class NavBarTint(
    private val context: Context,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                // Darkens and hides the navigation bar; the returned handle restores it on dispose.
                val activity = context as? Activity
                val window = activity?.window
                // Saved before any change so the handle can put it back; when the context is not
                // an Activity every value here is null and the handle does nothing.
                val originalNav = window?.navigationBarColor

                val ctrl = window?.let { WindowInsetsControllerCompat(it, it.decorView) }
                val origLight = ctrl?.isAppearanceLightNavigationBars
                window?.navigationBarColor = Color.parseColor("#120D0A")
                ctrl?.isAppearanceLightNavigationBars = false
                // With this behaviour, a swipe brings the hidden bar back only for a short time.
                ctrl?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                ctrl?.hide(WindowInsetsCompat.Type.navigationBars())

                return NavBarRestoreHandle(ctrl, window, originalNav, origLight)
            }
            else -> {
                // Any mode other than 0 expects a String input; any other type throws
                // ClassCastException.
                TextActions.handle(context, input as String)
                return Unit
            }
        }
    }
}
