/*
 * Holds one gua with its gong, gongWuxing, shi and ying values and an optional yaos list; the JSON
 * key gong_wuxing fills gongWuxing.
 */
package com.telriza.app.luopanapi

import com.telriza.app.luopanapi.PaipanYao as LuopanDetail
import com.google.gson.annotations.SerializedName

data class PaipanGua(
    val name: String = "",
    val gong: String = "",
    @SerializedName("gong_wuxing") val gongWuxing: String = "",
    val shi: Int = 0,
    val ying: Int = 0,
    val yaos: List<LuopanDetail>? = null,
)
