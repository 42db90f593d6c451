/*
 * Holds one team member row from JSON, and every field has a default, so missing keys keep zero or
 * empty values.
 */
package com.telriza.app.dist

import com.google.gson.annotations.SerializedName

data class DistTeamItem(
    val name: String = "",
    @SerializedName("bound_at") val boundAt: Long = 0L,
    val app: String = "",
    @SerializedName("paid_cent") val paidCent: Long = 0L,
    val reward: Long = 0L,
    @SerializedName("last_paid_at") private val lastPaidAt: Long = 0L
)
