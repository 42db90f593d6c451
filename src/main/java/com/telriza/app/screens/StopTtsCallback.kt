/*
 * Dispose handler that stops the speaker when the effect leaves composition.
 */
package com.telriza.app.screens

import androidx.compose.runtime.DisposableEffectResult
import com.telriza.app.qingnang.TtsSpeaker

class StopTtsCallback(
    private val tts: TtsSpeaker,
) : DisposableEffectResult {
    override fun dispose() = tts.stop()
}
