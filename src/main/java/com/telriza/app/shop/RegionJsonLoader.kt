/*
 * Parses the bundled province-city-district JSON into RegionData.Province objects once and stores
 * the list in RegionData.cache, so later calls return the cached list without reading assets
 * again.
 */
package com.telriza.app.shop

import android.content.Context
import org.json.JSONObject

/** 从 assets/region/pca.json 读区划数据,结果缓存。 */
object RegionJsonLoader {
    fun load(context: Context): List<RegionData.Province> {
        RegionData.cache?.let { return it }

        val jsonText = context.assets.open("region/pca.json").bufferedReader().use { it.readText() }
        val rawProvinces = JSONObject(jsonText)

        // Top-level keys are provinces, each an object mapping city names to an array of district
        // strings.
        val provinces = rawProvinces.keys().asSequence().map { provinceName ->
            val rawProvince = rawProvinces.getJSONObject(provinceName)
            val cities = rawProvince.keys().asSequence().map { cityName ->
                val arr = rawProvince.getJSONArray(cityName)
                val areas = List(arr.length()) { arr.getString(it) }
                RegionData.City(cityName, areas)
            }.toList()
            RegionData.Province(provinceName, cities)
        }.toList()
        RegionData.cache = provinces
        return provinces
    }
}
