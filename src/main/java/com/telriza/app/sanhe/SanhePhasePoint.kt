package com.telriza.app.sanhe

import com.google.gson.annotations.SerializedName

/** 某一度数对应的山与相位 */
data class SanhePhasePoint(
    val degree: Double = 0.0,
    val mountain: String = "",
    @SerializedName("doubleMountain") val doubleMountain: String = "",
    val phase: String = "",
)
