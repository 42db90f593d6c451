/*
 * An object returned from a DisposableEffect, so that leaving composition triggers a save.
 */
package com.telriza.app.book

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/** Flushes the current reading position through the shared save callback when disposed. */
internal class SaveProgressCallback(
    private val saveProgressNow: MutableState<() -> Unit>,
) : DisposableEffectResult {
    /**
     * The value is read at dispose time, so if the function was replaced after the effect started,
     * the newest one is invoked.
     */
    override fun dispose() {
        saveProgressNow.value.invoke()
    }
}
