/*
 * Read-aloud of a classics piece through Android TextToSpeech. The piece's segments are cut into
 * sentences (DjSpeakItem), spoken one at a time (utterance id "d<generation>_<index>"); when one
 * is done the next follows, and after the last the piece is complete. The state (DjSpeakState)
 * is one StateFlow the reader and the foreground DianjiTtsService read. Written from its callers
 * (the reader, the service, the decompiled utterance and audio-focus listeners).
 */
package com.telriza.app.dianji

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withTimeoutOrNull

object DianjiSpeech {

    @JvmStatic
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val holder = MutableStateFlow(DjSpeakState())

    val state: StateFlow<DjSpeakState> get() = holder

    @JvmStatic
    fun stateHolder(): MutableStateFlow<DjSpeakState> = holder

    private var tts: TextToSpeech? = null
    private var appContext: Context? = null
    private var focus: AudioFocusRequest? = null

    /** The sentences of the piece being read. */
    @JvmStatic
    var segments: List<DjSpeakItem> = emptyList()
        private set

    /** The sentence being read. */
    @JvmStatic
    var pieceIndex: Int = 0

    /** Bumped by every start and stop: a callback of an older reading is ignored. */
    private var generation = 0

    @JvmStatic
    fun currentGeneration(): Int = generation

    /** True while the engine is being set up. */
    @JvmStatic
    var isPreparing: Boolean = false
        private set

    /** What runs after the last sentence. */
    @JvmStatic
    var onComplete: (() -> Unit)? = null

    private var bookTitle: String = ""
    private val sleep = Runnable { appContext?.let { stop(it) } }

    @JvmStatic
    fun isPlaying(): Boolean = holder.value.playing

    @JvmStatic
    fun notificationTitle(): String = bookTitle.ifBlank { "典籍朗读" }

    @JvmStatic
    fun notificationText(): String = holder.value.nowText.ifBlank { holder.value.summary }

    /** The sentences of the segments: cut after 。！？；, each with its range in the segment. */
    fun sentences(segs: List<DjSeg>): List<DjSpeakItem> {
        val out = mutableListOf<DjSpeakItem>()
        segs.forEachIndexed { si, seg ->
            var from = 0
            seg.text.forEachIndexed { i, c ->
                if (c in "。！？；!?;" || i == seg.text.lastIndex) {
                    val piece = seg.text.substring(from, i + 1)
                    if (piece.isNotBlank()) out.add(DjSpeakItem(si, seg.segId, from..i, piece.trim()))
                    from = i + 1
                }
            }
        }
        return out
    }

    /** The index of an utterance id of the current reading with that prefix ("d3_5" → 5), else null. */
    @JvmStatic
    fun parseIndex(id: String?, prefix: Char): Int? {
        if (id == null || id.isEmpty() || id[0] != prefix) return null
        val gen = id.substring(1).substringBefore('_').toIntOrNull() ?: return null
        if (gen != generation) return null
        return id.substringAfter('_', "").toIntOrNull()
    }

    /**
     * Reads the piece from its first sentence: sets up the engine (once), takes the audio focus and
     * starts the foreground service with its media controls.
     */
    suspend fun start(context: Context, repo: DianjiRepository, bookId: Int, segs: List<DjSeg>) {
        val items = sentences(segs)
        generation++
        segments = items
        pieceIndex = 0
        appContext = context.applicationContext
        bookTitle = ReaderState.book?.takeIf { ReaderState.bookId == bookId }?.title ?: ""
        if (items.isEmpty()) {
            holder.value = holder.value.copy(playing = false, total = 0, error = "本篇没有可朗读的正文")
            return
        }
        holder.value = holder.value.copy(ready = false, playing = true, index = 0, total = items.size, error = "", nowText = "")
        if (!prepare(context)) {
            holder.value = holder.value.copy(playing = false, error = "朗读失败:中文语音合成不可用,请在系统「设置 → 文字转语音」中改用离线中文语音后再试")
            return
        }
        requestFocus(context)
        startService(context)
        playNext()
    }

    /** Sets up the engine once; false when it cannot speak. */
    private suspend fun prepare(context: Context): Boolean {
        tts?.let { return true }
        isPreparing = true
        val done = CompletableDeferred<Boolean>()
        val engine = TextToSpeech(context.applicationContext) { status -> done.complete(status == TextToSpeech.SUCCESS) }
        val ok = withTimeoutOrNull(5000L) { done.await() } ?: false
        isPreparing = false
        if (!ok) { engine.shutdown(); return false }
        engine.language = Locale.CHINESE
        engine.setSpeechRate(holder.value.rate)
        engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(id: String?) { parseIndex(id, 'd')?.let { i -> handler.post { markStarted(i) } } }
            override fun onDone(id: String?) { parseIndex(id, 'd')?.let { i -> handler.post { advance(i) } } }
            @Deprecated("Deprecated in Java")
            override fun onError(id: String?) = onError(id, TextToSpeech.ERROR)
            override fun onError(id: String?, code: Int) {
                val msg = if (code == TextToSpeech.ERROR_NETWORK || code == TextToSpeech.ERROR_NETWORK_TIMEOUT)
                    "朗读失败:当前中文语音需联网合成且连接失败,请在系统「设置 → 文字转语音」中下载离线中文语音包后再试"
                else "朗读失败:中文语音合成不可用,请在系统「设置 → 文字转语音」中改用离线中文语音后再试"
                handler.post { holder.value = holder.value.copy(playing = false, error = msg) }
            }
        })
        tts = engine
        holder.value = holder.value.copy(ready = true)
        return true
    }

    private fun markStarted(index: Int) {
        val item = segments.getOrNull(index) ?: return
        holder.value = holder.value.copy(index = index, segId = item.segId, range = item.range, nowText = item.text)
    }

    /** A sentence is done: the next one, or the end of the piece. */
    private fun advance(index: Int) {
        if (!holder.value.playing || holder.value.error.isNotBlank() || index != pieceIndex) return
        if (pieceIndex >= segments.lastIndex) handleComplete(onComplete)
        else { pieceIndex++; playNext() }
    }

    /** Speaks the current sentence. */
    @JvmStatic
    fun playNext() {
        val item = segments.getOrNull(pieceIndex) ?: return
        markStarted(pieceIndex)
        tts?.speak(item.text, TextToSpeech.QUEUE_FLUSH, null, "d${generation}_$pieceIndex")
    }

    @JvmStatic
    fun handleComplete(done: (() -> Unit)?) {
        holder.value = holder.value.copy(playing = false, range = null)
        done?.invoke()
    }

    fun toggle(context: Context) {
        if (holder.value.playing) pause()
        else if (segments.isNotEmpty()) {
            holder.value = holder.value.copy(playing = true, error = "")
            requestFocus(context)
            playNext()
        }
        refreshService(context)
    }

    private fun pause() {
        tts?.stop()
        holder.value = holder.value.copy(playing = false)
    }

    fun previous(context: Context) = jump(context, pieceIndex - 1)

    fun next(context: Context) = jump(context, pieceIndex + 1)

    private fun jump(context: Context, index: Int) {
        if (segments.isEmpty()) return
        pieceIndex = index.coerceIn(0, segments.lastIndex)
        if (holder.value.playing) playNext() else markStarted(pieceIndex)
        refreshService(context)
    }

    fun setSpeed(rate: Float) {
        tts?.setSpeechRate(rate)
        holder.value = holder.value.copy(rate = rate)
        if (holder.value.playing) playNext()
    }

    /** The sleep timer, stepped from the minutes shown: off → 15 → 30 → 60 → off. */
    fun setVoice(current: Int) {
        val next = when (current) { 0 -> 15; 15 -> 30; 30 -> 60; else -> 0 }
        handler.removeCallbacks(sleep)
        if (next > 0) handler.postDelayed(sleep, next * 60_000L)
        holder.value = holder.value.copy(sleepMinutes = next)
    }

    /** Stops reading, gives the audio focus back and ends the service. */
    @JvmStatic
    fun stop(context: Context) {
        generation++
        tts?.stop()
        handler.removeCallbacks(sleep)
        holder.value = holder.value.copy(playing = false, range = null, segId = "", sleepMinutes = 0)
        focus?.let { (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.abandonAudioFocusRequest(it) }
        focus = null
        runCatching { context.stopService(Intent(context, DianjiTtsService::class.java)) }
    }

    /** The notification's and the media keys' actions. */
    @JvmStatic
    fun handleAction(context: Context, action: String) {
        when (action) {
            DianjiTtsService.ACT_TOGGLE -> toggle(context)
            DianjiTtsService.ACT_PLAY -> if (!isPlaying()) toggle(context)
            DianjiTtsService.ACT_PAUSE -> if (isPlaying()) toggle(context)
            DianjiTtsService.ACT_NEXT -> next(context)
            DianjiTtsService.ACT_PREV -> previous(context)
            DianjiTtsService.ACT_STOP -> stop(context)
        }
    }

    /** Another app took the sound: a loss pauses the reading. */
    @JvmStatic
    fun onAudioFocusChanged(change: Int) {
        if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) pause()
    }

    private fun requestFocus(context: Context) {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            .setOnAudioFocusChangeListener { onAudioFocusChanged(it) }
            .build()
        am.requestAudioFocus(request)
        focus = request
    }

    private fun startService(context: Context) = DianjiTtsService.start(context)

    /** The service redraws its notification on each start command. */
    private fun refreshService(context: Context) {
        if (segments.isNotEmpty() && focus != null) DianjiTtsService.start(context)
    }
}
