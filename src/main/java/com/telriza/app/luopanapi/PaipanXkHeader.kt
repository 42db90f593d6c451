/*
 * Groups a decoded header: plain strings plus nested solar, lunar, jieqi and sizhu parts, each
 * null when absent.
 */
package com.telriza.app.luopanapi

import com.telriza.app.luopanapi.PaipanLunar as LunarDate

data class PaipanXkHeader(
    val name: String = "",
    val sex: String = "",
    val zao: String = "",
    val solar: PaipanSolar? = null,
    val lunar: LunarDate? = null,
    val jieqi: PaipanJieqi? = null,
    val sizhu: Map<String, String>? = null
)
