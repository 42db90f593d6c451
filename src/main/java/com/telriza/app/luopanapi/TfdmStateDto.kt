package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

/**
 * tfdmAt reads the JSON key tfdm_at; it defaults to null, state to empty.
 */
data class TfdmStateDto(
    val state: String = "",
    @SerializedName("tfdm_at") val tfdmAt: String? = null,
)
