/*
 * Stores reading and speech settings in the private rtk_book SharedPreferences file. init must run
 * first, because every property reads or writes through prefs. The Int settings are clamped both
 * when read and when written, so an out-of-range stored value still comes back in range. ttsRate
 * is not clamped, and the string settings return an empty string when the key is missing.
 */
package com.telriza.app.book

import android.content.Context
import android.content.SharedPreferences
import com.telriza.app.RtkApp

/** 阅读偏好存储，rtk_book SharedPreferences，由 RtkApp 初始化 */
object BookPrefs {

    /**
     * Any property access before init throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    fun init(app: RtkApp) {
        // Setters use apply(), so each write is queued in the background and does not report
        // success or failure.
        prefs = app.applicationContext.getSharedPreferences("rtk_book", Context.MODE_PRIVATE)
    }

    /** 字号档位，0..3，默认 1 */
    var fontStep: Int
        get() = prefs.getInt("font_step", 1).coerceIn(0, 3)
        set(v) = prefs.edit().putInt("font_step", v.coerceIn(0, 3)).apply()

    /** 阅读模式，0 竖向滚动、1 翻页，默认 1 */
    var readMode: Int
        get() = prefs.getInt("read_mode", 1).coerceIn(0, 1)
        set(v) = prefs.edit().putInt("read_mode", v.coerceIn(0, 1)).apply()

    /** 阅读主题，0..2，默认 0 */
    var theme: Int
        get() = prefs.getInt("theme", 0).coerceIn(0, 2)
        set(v) = prefs.edit().putInt("theme", v.coerceIn(0, 2)).apply()

    /** TTS 语速，默认 0.92 */
    var ttsRate: Float
        get() = prefs.getFloat("tts_rate", 0.92f)
        set(v) = prefs.edit().putFloat("tts_rate", v).apply()

    /** TTS 音色显示名 */
    var ttsVoiceLabel: String
        get() = prefs.getString("tts_voice_label", "") ?: ""
        set(v) = prefs.edit().putString("tts_voice_label", v).apply()

    /** TTS 音色名 */
    var ttsVoiceName: String
        get() = prefs.getString("tts_voice_name", "") ?: ""
        set(v) = prefs.edit().putString("tts_voice_name", v).apply()
}
