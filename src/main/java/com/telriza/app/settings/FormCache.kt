/*
 * Keeps one form snapshot per scene, both in an in-memory map and as Gson JSON in the rtk_memory
 * preferences under liqi_form_ plus the scene. Reads check the map first, then the stored JSON,
 * then fall back to a default Snap. Writes update the map and storage together. Until init runs,
 * only the map is used.
 */
package com.telriza.app.settings

import android.content.Context
import android.content.SharedPreferences
import com.telriza.app.RtkApp

object FormCache {

    /** 来水的一行：字与是否双。 */
    data class WaterRow(
        val char: String? = null,
        val isDouble: Boolean = false,
    )

    /**
     * 排盘表单的「恢复基线」——所有用户可调字段（含峰向）。
     * name 默认「某地」。
     */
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

    private var prefs: SharedPreferences? = null
    private val cache = HashMap<String, Snap>()

    fun init(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_memory", Context.MODE_PRIVATE)
    }

    fun loadForm(scene: String): Snap {
        // Every path below caches its result, so a scene's stored JSON is read at most once per
        // process.
        cache[scene]?.let { return it }
        prefs?.getString("liqi_form_$scene", null)?.let { json ->
            runCatching { MemoryGsonHolder.memGson.fromJson(json, Snap::class.java) }
                .getOrNull()?.let { cache[scene] = it; return it }
        }
        // Missing or unparsable JSON yields the defaults, which stay cached until saveForm
        // replaces them.
        return Snap().also { cache[scene] = it }
    }

    fun saveForm(scene: String, snap: Snap) {
        cache[scene] = snap
        prefs?.edit()?.putString("liqi_form_$scene", MemoryGsonHolder.memGson.toJson(snap))?.apply()
    }
}
