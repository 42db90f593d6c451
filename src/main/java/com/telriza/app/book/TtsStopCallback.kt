/*
 * Returned from a DisposableEffect, so speech ends when the effect leaves composition or restarts
 * on key change.
 */
package com.telriza.app.book

import androidx.compose.runtime.DisposableEffectResult
import com.telriza.app.qingnang.TtsController

/** Stops the reader text-to-speech controller when disposed. */
internal class TtsStopCallback(
    private val tts: TtsController,
) : DisposableEffectResult {
    override fun dispose() {
        tts.stop()
    }
}
