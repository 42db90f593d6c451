/*
 * Dispose handler that turns keep-screen-on off for the view when the effect leaves composition.
 */
package com.telriza.app.screens

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

class ClearKeepScreenOnCallback(
    private val view: View,
) : DisposableEffectResult {
    override fun dispose() {
        view.keepScreenOn = false
    }
}
