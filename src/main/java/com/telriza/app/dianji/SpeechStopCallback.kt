/*
 * Stops SpeechHelper's speech when the disposable effect that returned this callback leaves
 * composition.
 */
package com.telriza.app.dianji

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class SpeechStopCallback(
    private val speech: SpeechHelper,
    private val ctx: Context,
) : DisposableEffectResult {
    override fun dispose() { speech.stop(ctx) }
}
