/*
 * Stops speech, using the stored context, when the effect leaves composition.
 */
package com.telriza.app.dianji

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class SpeechDisposeCallback(private val speech: DianjiSpeech, private val ctx: Context) : DisposableEffectResult {
    override fun dispose() {
        speech.stop(ctx)
    }
}
