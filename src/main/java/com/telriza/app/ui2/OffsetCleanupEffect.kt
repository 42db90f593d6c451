/*
 * When the disposable effect ends, writes the current offset state value to ScaleSettings, so the
 * offset is saved when the effect is disposed.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import settings.ScaleSettings

class OffsetCleanupEffect(
    private val offsetDelegate: MutableState<Float>,
) : DisposableEffectResult {

    override fun dispose() {
        ScaleSettings.setOffset(offsetDelegate.value)
    }

}
