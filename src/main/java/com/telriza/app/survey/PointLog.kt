/*
 * Keeps a point log as one JSON list in SharedPreferences plus an in-memory copy. initPrefs must
 * run first; until then reads return an empty list and writes are skipped. recordPoint reads the
 * log through loadEntriesSince, filters it with the new entry through PointLogFilter, and stores
 * the result in both places.
 */
package com.telriza.app.survey

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telriza.app.RtkApp
import records.PointLogEntry
import records.PointLogFilter

object PointLog {
    private const val KEY = "list"
    private val gson = Gson()
    private var prefs: SharedPreferences? = null
    private var cache: List<PointLogEntry>? = null

    /** 初始化 SharedPreferences, 并清空缓存 */
    fun initPrefs(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_point_log", Context.MODE_PRIVATE)
        cache = null
    }

    /** 读取点记录 (首次从 SharedPreferences 读取后缓存), 再经 PointLogFilter 过滤 */
    fun loadEntriesSince(sinceMs: Long): List<PointLogEntry> {
        // With no preferences or no saved key, the empty result is not cached, so later calls read
        // again; a parse failure caches an empty list.
        val local = cache ?: run {
            val p = prefs ?: return emptyList()
            val json = p.getString(KEY, null) ?: return emptyList()
            val list = try { gson.fromJson<List<PointLogEntry>>(json, object : TypeToken<List<PointLogEntry>>() {}.type) } catch (_: Throwable) { null } ?: emptyList()
            cache = list
            list
        }
        return PointLogFilter.filterSince(sinceMs, local)
    }

    /** 记录一次打点; 仅 kind == 4 的点加入日志, 结果写回缓存与 SharedPreferences。 */
    fun recordPoint(label: String, note: String?, lat: Double, lng: Double, alt: Double?, kind: Int) {
        val now = System.currentTimeMillis()
        val entry = PointLogEntry(now, lat, lng, alt, kind, now, label, note)

        val list = loadEntriesSince(now)
        val fixed = if (entry.kind == 4) PointLogFilter.filterSince(now, list + entry) else list
        // From here the cache holds the filtered list, and apply writes it asynchronously.
        cache = fixed
        prefs?.edit()?.putString(KEY, gson.toJson(fixed))?.apply()
    }
}
