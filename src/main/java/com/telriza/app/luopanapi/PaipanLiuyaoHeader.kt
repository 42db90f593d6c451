/*
 * Holds the header of a liuyao chart: name, sex, qi style, event and birth ganzhi, plus optional
 * solar and lunar dates and sizhu as a string map. The nested values default to null.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

data class PaipanLiuyaoHeader(
    val name: String = "",
    val sex: String = "",
    @SerializedName("qi_style") val qiStyle: Int = -1,
    @SerializedName("qi_style_text") val qiStyleText: String = "",
    @SerializedName("birth_gz") val birthGz: String = "",
    val event: String = "",
    val solar: PaipanSolar? = null,
    val lunar: PaipanLunar? = null,
    val sizhu: Map<String, String>? = null,
)
