/*
 * Describes one published app version as read from JSON by Gson, with a default for every field.
 */
package com.telriza.app.update

import com.google.gson.annotations.SerializedName

data class AppVersionDto(
    @SerializedName("versionCode") val versionCode: Int = 0,
    @SerializedName("versionName") val versionName: String = "",
    val url: String = "",
    val note: String = "",
    val force: Boolean = false,
)
