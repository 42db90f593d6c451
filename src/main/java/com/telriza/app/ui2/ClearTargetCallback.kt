/*
 * When the effect is disposed, any status bar override is cleared.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.DisposableEffectResult
import com.telriza.app.screens.statusBarDarkOverride

class ClearTargetCallback : DisposableEffectResult {
    override fun dispose() {
        statusBarDarkOverride.value = null
    }
}
