/*
 * Persists one TianxiDescModel as Gson JSON under a single key in private SharedPreferences. Each
 * save overwrites the last.
 */
package com.telriza.app.tianxi

import android.content.Context
import com.google.gson.Gson

/**
 * SharedPreferences storage for the descriptive tianxi model.
 */
object TianxiStore {
    private val gson = Gson()
    private const val PREF = "rtk_tianxi_desc"
    private const val KEY = "tianxi_model1"

    fun loadModel(ctx: Context): TianxiDescModel? {
        val sp = ctx.applicationContext.getSharedPreferences(PREF, Context.MODE_PRIVATE)
        val json = sp.getString(KEY, null) ?: return null
        // Malformed or incompatible JSON yields null instead of throwing.
        return runCatching { gson.fromJson(json, TianxiDescModel::class.java) }.getOrNull()
    }

    fun saveModel(ctx: Context, model: TianxiDescModel) {
        val sp = ctx.applicationContext.getSharedPreferences(PREF, Context.MODE_PRIVATE)
        sp.edit().putString(KEY, gson.toJson(model)).apply()
    }
}
