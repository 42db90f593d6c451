/*
 * State holder that reads JSON key liji_at into lijiAt, which defaults to null.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

data class LijiStateDto(
    val state: String = "",
    @SerializedName("liji_at") val lijiAt: String? = null,
)
