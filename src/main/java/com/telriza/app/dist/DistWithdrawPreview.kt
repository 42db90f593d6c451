package com.telriza.app.dist

import com.google.gson.annotations.SerializedName

// 提现试算：可提余额、最低金额、本月是否已提、申请金额、个税与到账（分），能否提交与提示
data class DistWithdrawPreview(
    @SerializedName("available_cent") val availableCent: Long = 0L,
    @SerializedName("min_cent") val minCent: Long = 0L,
    @SerializedName("month_used") val monthUsed: Boolean = false,
    @SerializedName("amount_cent") val amountCent: Long = 0L,
    @SerializedName("tax_cent") val taxCent: Long = 0L,
    @SerializedName("net_cent") val expectedCent: Long = 0L,
    val can: Boolean = false,
    val hint: String = "",
)
