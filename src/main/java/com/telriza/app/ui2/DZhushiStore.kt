/*
 * Keeps per-scope person lists and a room-number-to-person map in Compose snapshot state and
 * mirrors both into SharedPreferences as Gson JSON. init must run first, because it fills the
 * caches and sets the lateinit prefs that every save uses. Room changes through putRoom or
 * removeRoom rewrite the whole map at once, while people lists are written only when savePeople is
 * called.
 */
package com.telriza.app.ui2

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telriza.app.RtkApp

/**
 * 主事数据存于 SharedPreferences(rtk_zhushi)，用 Gson 序列化。
 *
 * 持久化 key：
 *   - "people_<scope>": 人列表
 *   - "byRoom": Map<房号, 主事>（房号以字符串为键）
 */
object DZhushiStore {
    private const val ROOM_KEY = "byRoom"
    private val gson = Gson()
    private lateinit var prefs: SharedPreferences

    /**
     * Keys are scope names with the "people_" prefix already removed.
     */
    private val peopleCache = mutableStateMapOf<String, SnapshotStateList<ZhushiPerson>>()
    private val byRoom = mutableStateMapOf<Long, ZhushiPerson>()

    /**
     * This is the same mutable map, so writes made through it are not stored until saveByRoom
     * runs.
     */
    val byRoomMap: SnapshotStateMap<Long, ZhushiPerson> get() = byRoom

    fun init(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_zhushi", Context.MODE_PRIVATE)
        // 加载 people_<scope>
        val pType = object : TypeToken<List<ZhushiPerson>>() {}.type
        for (k in prefs.all.keys) {
            if (!k.startsWith("people_")) continue
            val map = prefs.getString(k, null) ?: continue
            // Bad JSON under one key skips only that scope, and init carries on.
            val rows = runCatching { gson.fromJson<List<ZhushiPerson>>(map, pType) }.getOrNull() ?: continue
            peopleCache[k.removePrefix("people_")] = mutableStateListOf<ZhushiPerson>().apply { addAll(rows) }
        }
        // 加载 byRoom
        val roomJson = prefs.getString(ROOM_KEY, null)
        if (roomJson != null) {
            val mType = object : TypeToken<Map<String, ZhushiPerson>>() {}.type
            val mm = runCatching { gson.fromJson<Map<String, ZhushiPerson>>(roomJson, mType) }.getOrNull()
            if (mm != null) {
                for ((k, v) in mm) {
                    // Keys that don't parse as Long are dropped, e.g. "101" becomes 101L while
                    // "A1" is ignored.
                    k.toLongOrNull()?.let { byRoom[it] = v }
                }
            }
        }
    }

    /**
     * An unseen scope gets an empty list that is cached, so later calls and savePeople work on
     * that same instance.
     */
    fun getPeopleCache(scope: String): SnapshotStateList<ZhushiPerson> =
        peopleCache.getOrPut(scope) { mutableStateListOf() }

    fun savePeople(scope: String) {
        prefs.edit().putString("people_$scope", gson.toJson(getPeopleCache(scope).toList())).apply()
    }

    fun saveByRoom() {
        val edit = prefs.edit()
        // Room numbers are written as string keys, matching the Map<String, ZhushiPerson> type
        // init reads back and parses.
        val map = byRoom.mapKeys { it.key.toString() }
        edit.putString(ROOM_KEY, gson.toJson(map)).apply()
    }

    fun removeRoom(n: Long) {
        byRoom.remove(n)
        saveByRoom()
    }

    fun putRoom(n: Long, ye: ZhushiPerson) {
        byRoom[n] = ye
        saveByRoom()
    }
}
