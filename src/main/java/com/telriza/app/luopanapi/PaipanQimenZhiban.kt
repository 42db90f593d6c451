/*
 * Holds the zhiban star and gate of a Qimen pan.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

/**
 * xing_text and men_text map via SerializedName; all fields default to empty strings.
 */
data class PaipanQimenZhiban(
    val xing: String = "",
    val men: String = "",
    @SerializedName("xing_text")
    val xingText: String = "",
    @SerializedName("men_text")
    val menText: String = "",
)
