/*
 * Holds the app-wide font scale in Compose state, so readers recompose when it changes, and
 * persists it as "font_scale" in "rtk_settings".
 */
package com.telriza.app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableFloatStateOf
import com.telriza.app.RtkApp

/** 全局字号缩放，跨会话持久化；变化时通知设置同步。 */
object FontScale {
    private val scaleState = mutableFloatStateOf(1.0f)
    private var prefs: SharedPreferences? = null
    private const val DEFAULT = 1.0f
    val options: List<Pair<String, Float>> = listOf(
        "小" to 0.9f, "标准" to 1.0f, "大" to 1.15f, "特大" to 1.3f,
    )
    val scaleLabel: String
        get() = options.find { it.second == scale }?.first ?: "标准"

    @JvmStatic
    var scale: Float
        get() = scaleState.floatValue
        set(value) {
            scaleState.floatValue = value
            prefs?.edit()?.putFloat("font_scale", value)?.apply()
            SettingsSync.notifyChange()
        }

    fun init(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_settings", Context.MODE_PRIVATE)
        // Loads the saved value without notifying SettingsSync. The setter, by contrast, updates
        // the state, persists it and then notifies.
        scaleState.floatValue = prefs?.getFloat("font_scale", DEFAULT) ?: DEFAULT
    }
}
