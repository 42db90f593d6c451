package com.telriza.app.sanhe

import com.google.gson.annotations.SerializedName

/** 度数判山 */
data class SanheFacing(
    val degree: Double = 0.0,
    val mountain: String = "",
    @SerializedName("doubleMountain") val doubleMountain: String = "",
    val phase: String = "",
    val method: String = "",
    val quality: String = "",
    val advice: String = "",
    @SerializedName("sittingDoubleMountain") val sittingDoubleMountain: String = "",
    @SerializedName("sittingPhase") val sittingPhase: String = "",
)
