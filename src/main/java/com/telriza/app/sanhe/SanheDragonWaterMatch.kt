package com.telriza.app.sanhe

import com.google.gson.annotations.SerializedName

/** 龙/水匹配结果 */
data class SanheDragonWaterMatch(
    @SerializedName("dragonRotation") val dragonRotation: String = "",
    @SerializedName("dragonYinYang") val dragonYinYang: String = "",
    @SerializedName("waterRotation") val waterRotation: String = "",
    @SerializedName("waterYinYang") val waterYinYang: String = "",
    @SerializedName("expectedWaterRotation") val expectedWaterRotation: String = "",
    val matched: Boolean = false,
    val message: String = "",
)
