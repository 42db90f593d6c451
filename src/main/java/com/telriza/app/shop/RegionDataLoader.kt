/*
 * Reads region/pca.json from assets, which maps each province to an object that maps each city to
 * an array of area names. It turns this into the Province list and stores it in RegionData.cache.
 * If the cache is already set, it is returned and the file is not read.
 */
package com.telriza.app.shop

import android.content.Context
import org.json.JSONObject

internal object RegionDataLoader {
    suspend fun load(ctx: Context): List<RegionData.Province>? {
        return RegionData.cache ?: run {
            // A missing asset or malformed JSON throws here instead of returning null.
            val obj = JSONObject(ctx.assets.open("region/pca.json").bufferedReader().use { it.readText() })
            obj.keys().asSequence().map { pName ->
                val pJson = obj.getJSONObject(pName)
                RegionData.Province(
                    pName,
                    pJson.keys().asSequence().map { cName ->
                        val cJson = pJson.getJSONArray(cName)
                        RegionData.City(cName, (0 until cJson.length()).map { cJson.getString(it) })
                    }.toList(),
                )
            }.toList().also { RegionData.cache = it }
        }
    }
}
