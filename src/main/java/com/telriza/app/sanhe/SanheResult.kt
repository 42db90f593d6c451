package com.telriza.app.sanhe

import com.google.gson.annotations.SerializedName

/** 三合分析结果。 */
data class SanheResult(
    val bureau: String = "",
    val formula: String = "",
    val storage: String = "",
    @SerializedName("changShengChart") val changShengChart: Map<String, String> = emptyMap(),
    val waterMouth: SanhePhasePoint? = null,
    val dragon: SanhePhasePoint? = null,
    val waterSource: SanhePhasePoint? = null,
    @SerializedName("dragonWaterMatch") val dragonWaterMatch: SanheDragonWaterMatch? = null,
    val facing: SanheFacing? = null,
    val report: SanheReport? = null,
    val score: Int = 0,
    val grade: String = "",
    val warnings: List<String> = emptyList(),
    /** 水法判定。 */
    @SerializedName("shuifaVerdict") val shuifaVerdict: Map<String, Map<String, SanheWaterVerdict>> = emptyMap()
)
