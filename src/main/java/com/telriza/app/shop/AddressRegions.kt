/*
 * Supplies region data and matching for address entry. loadProvinces parses the region list once
 * via RegionJsonLoader on the IO dispatcher and stores it in a volatile cache. Later calls return
 * that same list at once. matchArea finds which option a free-text address mentions first.
 * ParsedAddress carries split address fields, each null when not found.
 */
package com.telriza.app.shop

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AddressRegions {

    // Placeholder labels used by the region data instead of a real city or county name
    fun isDivisionLabel(name: String): Boolean = name in listOf(
        "市辖区",
        "县",
        "省直辖县级行政区划",
        "自治区直辖县级行政区划",
    )

    data class Province(val name: String, val cities: List<City>)
    data class City(val name: String, val areas: List<String>)

    @Volatile
    private var cache: List<Province>? = null

    suspend fun loadProvinces(context: Context): List<Province> {
        // A non-null cache returns at once, with no dispatcher switch and no reparse.
        cache?.let { return it }
        return withContext(Dispatchers.IO) {
            RegionJsonLoader(context).parse().also { cache = it }
        }
    }

    // Picks the option whose full or shortened name appears earliest in the text;
    // on a tie the longer matching keyword wins. Returns (option, matched keyword).
    fun matchArea(text: String, options: List<String>): Pair<String, String>? {
        var best: Pair<String, String>? = null
        var bestPos = Int.MAX_VALUE
        for (full in options) {
            // Strip administrative suffixes to get the short name
            val short = full
                .removeSuffix("省")
                .removeSuffix("市")
                .removeSuffix("自治区")
                .removeSuffix("特别行政区")
                .removeSuffix("自治州")
                .removeSuffix("地区")
                .removeSuffix("自治县")
                .removeSuffix("区")
                .removeSuffix("县")
                .removeSuffix("旗")
                .removeSuffix("盟")
            // The short form is kept only if stripping changed the name and left at least two
            // characters. So "北京市" also matches "北京", but a one-character leftover is never used
            // as a keyword.
            val keywords = if (short != full && short.length >= 2) {
                listOf(full, short)
            } else {
                listOf(full)
            }
            for (keyword in keywords) {
                val pos = text.indexOf(keyword)
                if (pos < 0) continue
                // Within one option the full name is tried first, so an equal-position short hit
                // never replaces it. For text "北京市朝阳" and option "北京市", the full and short names
                // both start at 0, and the result is ("北京市", "北京市").
                if (pos < bestPos || (pos == bestPos && keyword.length > (best?.second?.length ?: 0))) {
                    bestPos = pos
                    best = full to keyword
                }
            }
        }
        // The result is null when no keyword occurs in the text, including when options is empty.
        return best
    }

    data class ParsedAddress(
        val name: String? = null,
        val tel: String? = null,
        val province: String? = null,
        val city: String? = null,
        val county: String? = null,
        val detail: String? = null,
    )
}
