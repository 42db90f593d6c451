package com.telriza.app.luopanapi

import com.telriza.app.luopanapi.PaipanDlrKe as LuopanNote
import com.telriza.app.luopanapi.PaipanDlrNamed as DoorDirection
import com.telriza.app.luopanapi.PaipanDlrJu as PatternInfo
import com.telriza.app.luopanapi.PaipanDlrKeti as LessonType
import com.google.gson.annotations.SerializedName

/** 排盘结果 */
data class PaipanDlrChart(
    val ganzhi: Map<String, String>? = null,
    val tianpan: List<PaipanDlrPalace>? = null,
    val sike: List<LuopanNote>? = null,
    val sanchuan: List<PaipanDlrChuan>? = null,
    val yuejiang: DoorDirection? = null,
    val zhanshi: DoorDirection? = null,
    val ju: PatternInfo? = null,
    val jia: String = "",
    val nianming: String = "",
    val xingnian: String = "",
    @SerializedName("day_gan") val dayGan: String = "",
    @SerializedName("day_gan_palace") val dayGanPalace: String = "",
    val kongwang: List<String>? = null,
    val keti: LessonType? = null,
    @SerializedName("five_zi") val fiveZi: Map<String, String>? = null,
    @SerializedName("xun_gan") val xunGan: Map<String, String>? = null,
    @SerializedName("solar_time") val solarTime: PaipanDlrSolarTime? = null,
)
