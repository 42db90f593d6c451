/*
 * Keeps reader and text-to-speech preferences in a private SharedPreferences store, and each
 * property reads or writes one key directly. The Int settings are clamped on both read and write,
 * so a bad stored value still comes back in range.
 */
package com.telriza.app.book

import android.content.Context
import android.content.SharedPreferences

// 阅读设置与 TTS 偏好,存于 SharedPreferences "rtk_book",退出/重进保留。
object ReaderSettings {
    /**
     * initPrefs must run before any property is used, or reading this lateinit field throws.
     */
    private lateinit var prefs: SharedPreferences
    fun initPrefs(app: Context) { prefs = app.applicationContext.getSharedPreferences("rtk_book", Context.MODE_PRIVATE) }

    // 取值 0..2,默认 0
    var theme: Int
        get() = prefs.getInt("theme", 0).coerceIn(0, 2)
        set(v) = prefs.edit().putInt("theme", v.coerceIn(0, 2)).apply()

    // 0 上下滚动 1 左右翻页(默认)
    var readMode: Int
        get() = prefs.getInt("read_mode", 1).coerceIn(0, 1)
        set(v) = prefs.edit().putInt("read_mode", v.coerceIn(0, 1)).apply()

    // 0 小 1 中(默认) 2 大 3 特大
    var fontStep: Int
        get() = prefs.getInt("font_step", 1).coerceIn(0, 3)
        set(v) = prefs.edit().putInt("font_step", v.coerceIn(0, 3)).apply()

    // TTS:音色 + 语速,持久化跨会话。
    var ttsVoiceName: String
        get() = prefs.getString("tts_voice_name", "") ?: ""
        set(v) = prefs.edit().putString("tts_voice_name", v).apply()

    var ttsVoiceLabel: String
        get() = prefs.getString("tts_voice_label", "") ?: ""
        set(v) = prefs.edit().putString("tts_voice_label", v).apply()

    /**
     * Unlike the Int settings, the rate is stored without clamping.
     */
    var ttsRate: Float
        get() = prefs.getFloat("tts_rate", 0.92f)
        set(v) = prefs.edit().putFloat("tts_rate", v).apply()
}
