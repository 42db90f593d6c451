/*
 * Stores one form snapshot per scene string. It reads the in-memory map first and otherwise the
 * JSON stored under "liqi_form_" plus the scene in "rtk_memory".
 */
package com.telriza.app.settings

import android.content.Context
import android.content.SharedPreferences
import com.telriza.app.RtkApp

/** 按场景记忆表单快照：内存缓存并持久化。 */
object FormMemory {
    private const val KEY = "liqi_form_"
    private val cache = HashMap<String, Snap>()
    private var prefs: SharedPreferences? = null

    fun init(app: RtkApp) { prefs = app.applicationContext.getSharedPreferences("rtk_memory", Context.MODE_PRIVATE) }

    data class Snap(
        val name: String = "某地",
        val sitIdx: Int? = null,
        val fenjin: Int? = null,
        val manualDeg: Double? = null,
        val lailong: String? = null,
        val laishuiRows: List<WaterRow>? = listOf(WaterRow()),
        val qushui: String? = null,
        val lailongDouble: Boolean = false,
        val qushuiDouble: Boolean = false,
        val peakSel: List<String> = emptyList(),
        val peakDouble: Boolean = false,
    )
    data class WaterRow(val char: String? = null, val isDouble: Boolean = false)

    fun putForm(scene: String, snap: Snap) {
        /**
         * Overwrites both the cache and the preferences, so later getForm calls return this
         * snapshot without reparsing.
         */
        cache[scene] = snap
        prefs?.edit()?.putString(KEY + scene, MemoryJson.memGson.toJson(snap))?.apply()
    }

    fun getForm(scene: String): Snap {
        cache[scene]?.let { return it }
        val raw = prefs?.getString(KEY + scene, null)
        if (raw != null) {
            // Unparsable JSON is ignored and falls through to the default snapshot.
            runCatching { MemoryJson.memGson.fromJson(raw, Snap::class.java) }.getOrNull()?.let {
                cache[scene] = it
                return it
            }
        }
        // The default Snap is cached but not written to preferences, so it lasts only for this
        // process unless putForm follows.
        return Snap().also { cache[scene] = it }
    }
}
