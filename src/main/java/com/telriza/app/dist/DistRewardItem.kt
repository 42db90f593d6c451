package com.telriza.app.dist

import com.google.gson.annotations.SerializedName

// 收益明细一条：现金（分）或积分
data class DistRewardItem(
    val id: Long = 0L,
    val kind: String = "",
    val title: String = "",
    @SerializedName("amount_cent") val amountCent: Long = 0L,
    val points: Long = 0L,
    val status: String = "",
    @SerializedName("created_at") val createdAt: String = "",
)
