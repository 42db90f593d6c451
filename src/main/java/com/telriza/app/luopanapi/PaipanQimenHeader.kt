/*
 * Holds the header of a Qimen paipan response: four pillars, ju, yin-yang, void branches, solar
 * and lunar dates, jieqi, place and time offset.
 */
package com.telriza.app.luopanapi

import com.telriza.app.luopanapi.PaipanLunar as LunarDate
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can be built with no arguments; method_text and
 * shikong_gua are renamed via SerializedName.
 */
data class PaipanQimenHeader(
    val name: String = "",
    val sizhu: Map<String, String>? = null,
    val ju: Int = 0,
    val yinyang: String = "",
    @SerializedName("method_text")
    val methodText: String = "",
    val rikong: String = "",
    val shikong: String = "",
    val maxing: String = "",
    @SerializedName("shikong_gua")
    val shikongGua: List<String>? = null,
    val solar: PaipanSolar? = null,
    val lunar: LunarDate? = null,
    val jieqi: PaipanJieqi? = null,
    val zhongqi: PaipanJieqi? = null,
    val prov: String = "",
    val city: String = "",
    val lng: String = "",
    val difangshi: String = "",
    val shicha: Int = 0,
)
