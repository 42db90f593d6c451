/*
 * When its effect is disposed, clears the status-bar dark override to null.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.DisposableEffectResult

private class ResetSignalAction : DisposableEffectResult {
    override fun dispose() {
        getStatusBarDarkOverride().value = null
    }
}
