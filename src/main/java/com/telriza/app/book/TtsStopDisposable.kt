package com.telriza.app.book

import androidx.compose.runtime.DisposableEffectResult
import com.telriza.app.qingnang.TtsSpeaker

/**
 * When its DisposableEffect leaves composition, calls shutdown on the given TtsSpeaker.
 */
internal class TtsStopDisposable(private val tts: TtsSpeaker) : DisposableEffectResult { override fun dispose() { tts.shutdown() } }
