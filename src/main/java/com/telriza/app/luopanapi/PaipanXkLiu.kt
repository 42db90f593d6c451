/*
 * Gson-mapped month record whose month_index and month_zhi fields come from snake_case JSON keys.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

data class PaipanXkLiu(
    private val year: Int = 0,
    val gz: String = "",
    @SerializedName("month_index")
    private val monthIndex: Int = 0,
    @SerializedName("month_zhi")
    val monthZhi: String = "",
)
