/*
 * Holds two kinds of ZhushiPerson notes in Compose snapshot collections, mirrored to a private
 * SharedPreferences file as Gson JSON. One kind is a list per scope string, stored under "people_"
 * keys; the other is a map from room id to one person, stored under ROOM_KEY. init must run before
 * any save, because prefs is lateinit. Every save rewrites the whole list or map asynchronously
 * with apply.
 */
package com.telriza.app.screens

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telriza.app.RtkApp

object NoteStore {
    private val gson = Gson()
    /**
     * Keys are scope ids without the "people_" prefix.
     */
    private val peopleCache = SnapshotStateMap<String, SnapshotStateList<ZhushiPerson>>()
    private val byRoom = SnapshotStateMap<Long, ZhushiPerson>()
    private lateinit var prefs: SharedPreferences
    private const val ROOM_KEY = "byRoom"

    /** 按房间永久备注（运行时内存 + 持久化） */
    val byRoomEntries: SnapshotStateMap<Long, ZhushiPerson> get() = byRoom

    fun init(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_zhushi", Context.MODE_PRIVATE)
        val peopleType = object : TypeToken<MutableList<ZhushiPerson>>() {}.type
        prefs.all.filterKeys { it.startsWith("people_") }.forEach { (k, _) ->
            val json = prefs.getString(k, null) ?: return@forEach
            // JSON that fails to parse is dropped, and that scope starts empty.
            runCatching {
                gson.fromJson<MutableList<ZhushiPerson>>(json, peopleType)
            }.getOrNull()?.let {
                peopleCache[k.removePrefix("people_")] = SnapshotStateList<ZhushiPerson>().apply { addAll(it) }
            }
        }
        prefs.getString(ROOM_KEY, null)?.let { json ->
            val mapType = object : TypeToken<MutableMap<String, ZhushiPerson>>() {}.type
            runCatching {
                gson.fromJson<MutableMap<String, ZhushiPerson>>(json, mapType)
            }.getOrNull()?.forEach { (k, v) ->
                k.toLongOrNull()?.let { byRoom[it] = v }
            }
        }
    }

    private fun peopleKey(recipientId: String) = "people_$recipientId"

    /**
     * Returns the cached instance, so edits to it are what savePeople later writes. A new empty
     * list stays unsaved until then.
     */
    fun getOrCreatePeople(scope: String): SnapshotStateList<ZhushiPerson> =
        peopleCache.getOrPut(scope) { SnapshotStateList() }

    fun savePeople(recipientId: String) {
        // Writes "[]" when the scope had no list, because the lookup creates one.
        prefs.edit().putString(peopleKey(recipientId), gson.toJson(getOrCreatePeople(recipientId).toList())).apply()
    }

    /** 保存按房间永久备注到持久化 */
    fun saveByRoom() {
        // Long keys become strings, for example 42L becomes "42", which init turns back into
        // longs.
        val map: Map<String, ZhushiPerson> = byRoom.mapKeys { it.key.toString() }
        prefs.edit().putString(ROOM_KEY, gson.toJson(map)).apply()
    }

    fun removeByRoom(roomId: Long) {
        // Memory is changed first and the whole map is rewritten afterwards, so observers see the
        // change before it is persisted.
        byRoom.remove(roomId)
        saveByRoom()
    }

    fun putByRoom(roomId: Long, person: ZhushiPerson) {
        byRoom[roomId] = person
        saveByRoom()
    }
}
