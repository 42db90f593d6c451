/*
 * Reads a list of text chunks aloud in order through the Android TextToSpeech engine, reporting
 * each chunk's index as it starts and calling onState(false) when the last chunk finishes, on an
 * engine error, or on stop. Engine setup starts in the constructor and finishes asynchronously; a
 * speak call made before then is parked and replayed once the engine is ready, while a failed
 * setup makes speak report unavailability instead. Audio focus is requested once per speaking
 * session and released on stop, completion, error or shutdown, and losing focus stops playback.
 * Engine callbacks are handed to the main Handler before touching listeners or focus.
 */
package com.telriza.app.qingnang

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import java.util.Locale
import java.util.regex.Pattern

class TtsSpeaker(
    context: Context,
    private val onState: (Boolean) -> Unit,
    private val initialVoice: String?,
    private val initialRate: Float?,
) {
    private val main = Handler(Looper.getMainLooper())
    private val am = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private var tts: TextToSpeech? = null
    private var ready = false
    private var failed = false
    /**
     * Only the most recent speak request made before setup completes is kept; a later call
     * replaces it.
     */
    private var pending: (() -> Unit)? = null
    private var onChunk: ((Int) -> Unit)? = null
    /**
     * Index of the final chunk in the current session; onDone compares utterance ids against it to
     * detect the end.
     */
    private var lastId = -1
    private var focusReq: AudioFocusRequest? = null
    private var onUnavailable: (() -> Unit)? = null

    private val focusListener = AudioManager.OnAudioFocusChangeListener { focus ->
        if (focus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focus == AudioManager.AUDIOFOCUS_LOSS) {
            // Both transient and permanent focus loss end the session through stop on the main
            // thread.
            main.post { stop() }
        }
    }

    init {
        tts = TextToSpeech(context.applicationContext) { status ->
            if (status == TextToSpeech.SUCCESS) {
                tts?.language = Locale.CHINESE
                initialVoice?.takeIf { it.isNotBlank() }?.let { setVoiceByName(it) }
                initialRate?.let { setSpeechRate(it) }
                tts?.setOnUtteranceProgressListener(UtteranceListener())
                ready = true
                // The replayed speak runs with ready already true, so it goes straight to playback
                // instead of parking itself again.
                pending?.invoke()
                pending = null
            } else {
                failed = true
                main.post { notifyUnavailable() }
            }
        }
    }

    fun setOnUnavailable(f: (() -> Unit)?) {
        onUnavailable = f
    }

    private fun notifyUnavailable() {
        onUnavailable?.invoke()
    }

    fun speak(chunks: ArrayList<String>, onChunk: (Int) -> Unit) {
        if (chunks.isEmpty()) return
        if (failed) {
            notifyUnavailable()
            return
        }
        if (!ready) {
            pending = { speak(chunks, onChunk) }
            return
        }
        this.onChunk = onChunk
        lastId = chunks.lastIndex
        tts?.stop()
        // Focus is requested only when none is held, so repeated speak calls within one session do
        // not stack requests.
        if (focusReq == null) {
            val attrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            focusReq = AudioFocusRequest
                .Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(attrs)
                .setOnAudioFocusChangeListener(focusListener)
                .build()
            am.requestAudioFocus(focusReq!!)
        }
        for ((i, c) in chunks.withIndex()) {
            // The first chunk flushes whatever was queued before, and the rest are appended. Each
            // utterance id is the chunk's index as text, so the third chunk gets "2", which the
            // listener parses back.
            tts?.speak(c, if (i == 0) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD, null, i.toString())
        }
    }

    fun stop() {
        tts?.stop()
        abandonFocus()
        onState(false)
    }

    fun getChineseVoices(): List<VoiceOption> {
        val voices = tts?.voices ?: return emptyList()
        // These three counters number labels within each group in sorted order, so two female
        // voices become 女声 1 and 女声 2.
        var fi = 0
        var mi = 0
        var oi = 0
        return voices.filter { it.locale.language == "zh" }.sortedWith(VoiceNameComparator()).map { v ->
            // Guess the gender from common markers in the voice name; null when none match
            val lower = v.name.lowercase(Locale.ROOT)
            // The female check must come first because "female" also contains "male".
            val isFemale: Boolean? = when {
                lower.contains("female") ||
                    Pattern.compile("#f|_f_|-f-|\\bf\\b").matcher(lower).find() -> true
                lower.contains("male") ||
                    Pattern.compile("#m|_m_|-m-|\\bm\\b").matcher(lower).find() -> false
                else -> null
            }
            val label = when (isFemale) {
                true -> "女声 ${++fi}"
                false -> "男声 ${++mi}"
                null -> "音色 ${++oi}"
            }
            VoiceOption(v.name, label, isFemale)
        }.distinctBy { it.name }
    }

    fun setVoiceByName(name: String) {
        // An unknown name, or an engine that is not yet set up, leaves the current voice
        // unchanged.
        val v = tts?.voices?.find { it.name == name } ?: return
        tts?.setVoice(v)
    }

    fun setSpeechRate(r: Float) {
        tts?.setSpeechRate(r)
    }

    private fun abandonFocus() {
        focusReq?.let { am.abandonAudioFocusRequest(it) }
        focusReq = null
    }

    fun shutdown() {
        tts?.stop()
        abandonFocus()
        tts?.shutdown()
        tts = null
    }

    data class VoiceOption(
        val name: String,
        val label: String,
        val isFemale: Boolean?,
    )

    private inner class UtteranceListener : UtteranceProgressListener() {
        override fun onStart(id: String?) {
            // Ids that are not numeric are ignored.
            val i = id?.toIntOrNull() ?: return
            main.post { onChunk?.invoke(i) }
        }

        override fun onDone(id: String?) {
            val i = id?.toIntOrNull() ?: -1
            // Because lastId is at least 0 after any speak, an unparseable id (-1) never ends the
            // session. With three chunks, only the done event for "2" triggers this.
            if (i >= lastId) main.post {
                onState(false)
                abandonFocus()
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onError(id: String?) {
            main.post {
                onState(false)
                abandonFocus()
            }
        }
    }

    private class VoiceNameComparator : Comparator<Voice> {
        /**
         * Sorting by name keeps the label numbering stable between calls.
         */
        override fun compare(a: Voice, b: Voice) =
            compareValues(a.name, b.name)
    }
}
