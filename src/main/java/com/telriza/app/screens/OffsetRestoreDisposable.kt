/*
 * Writes the current offset value to RulerPrefs when the owning Compose effect leaves composition.
 */
package com.telriza.app.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import ruler.RulerPrefs

internal class OffsetRestoreDisposable(private val offset: MutableState<Float>) : DisposableEffectResult {
        override fun dispose() {
            RulerPrefs.saveOffset(offset.value)
        }
}
