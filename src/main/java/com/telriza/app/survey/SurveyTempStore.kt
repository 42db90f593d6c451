/*
 * Stores temporary survey entries as one JSON list in SharedPreferences, with no cache, so each
 * load parses the string again; initPrefs must run before loads or removals do anything.
 */
package com.telriza.app.survey

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telriza.app.RtkApp
import records.SurveyTempEntry

object SurveyTempStore {
    private const val KEY = "list"
    private val gson = Gson()
    private var prefs: SharedPreferences? = null

    fun initPrefs(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_survey_temp", Context.MODE_PRIVATE)
    }

    fun loadEntries(): List<SurveyTempEntry> {
        val p = prefs ?: return emptyList()
        val json = p.getString(KEY, null) ?: return emptyList()
        // A missing key or unparseable JSON gives an empty list instead of an exception.
        return (try { gson.fromJson<List<SurveyTempEntry>>(json, object : TypeToken<List<SurveyTempEntry>>() {}.type) } catch (_: Throwable) { null }) ?: emptyList()
    }

    /** 暂存一条测量结果,id 取当前毫秒,追加在末尾 */
    fun addRecord(kind: String, title: String, geomJson: String, detailJson: String) {
        val p = prefs ?: return
        val list = loadEntries() + SurveyTempEntry(System.currentTimeMillis(), kind, title, geomJson, detailJson)
        p.edit().putString(KEY, gson.toJson(list)).apply()
    }

    fun removeEntry(id: Long) {
        val p = prefs ?: return
        val list = loadEntries(); val newList = arrayListOf<SurveyTempEntry>()
        // Every entry with a matching id is dropped; if none match, the same list is still written
        // back.
        for (s in list) if (s.id != id) newList.add(s)
        p.edit().putString(KEY, gson.toJson(newList)).apply()
    }
}
