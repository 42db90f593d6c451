/*
 * Holds a Qimen pan: palaces keyed by name, zhiban data and shichengFutou.
 */
package com.telriza.app.luopanapi

import com.telriza.app.luopanapi.PaipanQimenGong as QimenPalace
import com.google.gson.annotations.SerializedName

/**
 * shicheng_futou maps via SerializedName.
 */
data class PaipanQimenPan(
    val qimen: Map<String, QimenPalace>? = null,
    val zhiban: PaipanQimenZhiban? = null,
    @SerializedName("shicheng_futou")
    val shichengFutou: String = "",
)
