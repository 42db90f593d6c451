/*
 * Holds a liuyao paipan chart read with Gson, where JSON keys has_fushen and dong_count fill the
 * camel-case fields and every field has a default.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

data class PaipanLiuyaoChart(
    val header: PaipanLiuyaoHeader? = null,
    val zhu: PaipanGua? = null,
    val bian: PaipanGua? = null,
    val hu: PaipanGua? = null,
    val kongwang: List<String>? = null,
    val shensha: PaipanLiuyaoShensha? = null,
    val guashen: String = "",
    @SerializedName("has_fushen") val hasFushen: Boolean = false,
    @SerializedName("dong_count") val dongCount: Int = 0,
)
