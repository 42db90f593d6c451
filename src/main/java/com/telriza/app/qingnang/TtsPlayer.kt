/*
 * The classics reader's read-aloud player: TtsSpeaker (Android TextToSpeech) with the calls
 * BookReadScreen makes. It reports speaking through onSpeaking and keeps the chosen voice and
 * rate in ReaderSettings.
 */
package com.telriza.app.qingnang

import android.content.Context
import com.telriza.app.book.ReaderSettings

class TtsPlayer(context: Context, private val onSpeaking: (Boolean) -> Unit, voiceName: String, rate: Float) {
    private val speaker = TtsSpeaker(context, onSpeaking, voiceName, rate)

    /** [onMessage] hears when the device has no working speech engine. */
    fun init(onMessage: (String) -> Unit) = speaker.setOnUnavailable {
        onSpeaking(false)
        onMessage("本机语音引擎不可用")
    }

    fun voices(): List<TtsSpeaker.VoiceOption> = speaker.getChineseVoices()

    fun setVoice(voice: TtsSpeaker.VoiceOption) {
        ReaderSettings.ttsVoiceName = voice.name
        ReaderSettings.ttsVoiceLabel = voice.label
        speaker.setVoiceByName(voice.name)
    }

    fun setRate(rate: Float) {
        ReaderSettings.ttsRate = rate
        speaker.setSpeechRate(rate)
    }

    /** Reads [texts] in order, blank ones skipped. */
    fun speak(texts: List<String>) {
        val chunks = ArrayList(texts.filter { it.isNotBlank() })
        if (chunks.isEmpty()) return
        onSpeaking(true)
        speaker.speak(chunks) {}
    }

    fun stop() = speaker.stop()

    fun shutdown() = speaker.shutdown()
}
