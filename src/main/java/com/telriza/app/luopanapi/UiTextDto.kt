/*
 * Gson fills these UI texts and settings from the named JSON keys; a missing key keeps its
 * default.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

data class UiTextDto(
    @SerializedName("cameraHelp") val cameraHelp: String = "",
    @SerializedName("dialHelp") val dialHelp: String = "",
    @SerializedName("privacyUrl") val privacyUrl: String = "",
    @SerializedName("opticalZoomMax") val opticalZoomMax: Float = 3f,
    @SerializedName("xiongLabel") val xiongLabel: String = "慎",
)
