package com.telriza.app.screens

import androidx.compose.runtime.DisposableEffectResult

/**
 * Clears the status-bar override when the effect is disposed.
 */
class HomeStateResetCallback : DisposableEffectResult {
    override fun dispose() {
        // Null drops the override when the effect leaves composition.
        MainActivity.statusBarDarkOverride.value = null
    }
}
