/*
 * Holds a clock time, read from the key clock_time, and a time string.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

data class PaipanDlrSolarTime(
    @SerializedName("clock_time") val clockTime: String = "",
    val time: String = "",
)
