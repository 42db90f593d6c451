/*
 * Persists a DescModel as Gson JSON under one SharedPreferences key. Loading returns null when the
 * key is absent or parsing throws.
 */
package com.telriza.app.tfdm

import android.content.Context
import com.google.gson.Gson

object TfdmPrefs {
    private const val PREF = "rtk_tfdm_desc"
    private const val KEY = "model2"
    private val gson = Gson()

    fun loadModel(ctx: Context): DescModel? {
        val json = ctx.applicationContext.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .getString(KEY, null) ?: return null
        return runCatching { gson.fromJson(json, DescModel::class.java) }.getOrNull()
    }

    /**
     * Gson writes a null model as the JSON text null, which loadModel then reads back as null.
     */
    fun saveModel(ctx: Context, m: DescModel?) {
        ctx.applicationContext.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .edit().putString(KEY, gson.toJson(m)).apply()
    }
}
