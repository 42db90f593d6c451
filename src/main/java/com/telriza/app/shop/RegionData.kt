/*
 * Holds the province, city and area tree from assets, plus name matching against free-form address
 * text. loadRegions returns the cached tree when one is set. Otherwise it loads on the IO
 * dispatcher through RegionDataLoader, which fills the cache.
 */
package com.telriza.app.shop

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RegionData {
    data class City(val name: String, val areas: List<String>)
    data class Province(val name: String, val cities: List<City>)

    @Volatile internal var cache: List<Province>? = null

    /**
     * This is an exact match against four grouping names, so a longer name that only contains one
     * of them returns false.
     */
    fun isAdministrativeDivision(name: String): Boolean =
        name in setOf("市辖区", "县", "省直辖县级行政区划", "自治区直辖县级行政区划")

    suspend fun loadRegions(context: Context): List<Province>? = cache ?: withContext(Dispatchers.IO) {
        RegionDataLoader.load(context)
    }

    data class ParsedAddress(
        val name: String? = null,
        val tel: String? = null,
        val province: String? = null,
        val city: String? = null,
        val county: String? = null,
        val detail: String? = null,
    )


    /**
     * Finds the entry of list that appears earliest in s, trying each full name and its
     * suffix-stripped short form. The result pairs the full name with the alias that matched, or
     * is null if none occurs. For s = "广东省深圳市" and list = ["广东省"], both "广东省" and "广东" match at 0,
     * and the longer full name is kept.
     */
    fun matchRegionName(s: String, list: List<String>): Pair<String, String>? {
        var best: Pair<String, String>? = null
        var bestIdx = Int.MAX_VALUE
        for (full in list) {
            // The suffixes are removed one after another in this fixed order, so one name can lose
            // several of them.
            val stripped = full.removeSuffix("省").removeSuffix("市").removeSuffix("自治区")
                .removeSuffix("特别行政区").removeSuffix("自治州").removeSuffix("地区").removeSuffix("自治县")
                .removeSuffix("区").removeSuffix("县").removeSuffix("旗").removeSuffix("盟")
            // 去掉后缀的短名至少两个字时才作为别名参与匹配
            val candidates = if (stripped != full && stripped.length >= 2) listOf(full, stripped)
                else listOf(full)
            for (alias in candidates) {
                val idx = s.indexOf(alias)
                if (idx < 0) continue
                // The earlier position wins. At the same position the longer alias wins, so a full
                // name beats its own short form.
                if (idx < bestIdx || (idx == bestIdx && alias.length > (best?.second?.length ?: 0))) {
                    best = full to alias; bestIdx = idx
                }
            }
        }
        return best
    }
}
