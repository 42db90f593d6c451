/*
 * One key with two values; h5Value's JSON name is pinned so renaming the field keeps the key.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

data class RikeFormValue(
    val key: String = "",
    val value: String = "",
    @SerializedName("h5Value") val h5Value: String = "",
)
