/*
 * Holds one decoded grid cell; the JSON keys year_star and month_star fill yearStar and monthStar.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

data class PaipanXkCell(
    val gong: String = "",
    val shan: Int = 0,
    val xiang: Int = 0,
    val yun: Int = 0,
    @SerializedName("year_star") val yearStar: Int = 0,
    @SerializedName("month_star") val monthStar: Int = 0
)
