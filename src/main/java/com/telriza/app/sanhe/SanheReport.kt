package com.telriza.app.sanhe

import com.google.gson.annotations.SerializedName

/** 总报告 */
data class SanheReport(
    val bureau: String = "",
    @SerializedName("dragonWater") val dragonWater: String = "",
    val facing: String = "",
)
