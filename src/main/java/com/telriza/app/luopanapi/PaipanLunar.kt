/*
 * Holds a lunar date as strings, with SerializedName mapping the snake_case month, day and hour
 * keys. Every field defaults to an empty string.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

data class PaipanLunar(
    val year: String = "",
    val month: String = "",
    val day: String = "",
    @SerializedName("month_text") val monthText: String = "",
    @SerializedName("day_text") val dayText: String = "",
    @SerializedName("hour_zhi") val hourZhi: String = "",
    val text: String = "",
)
