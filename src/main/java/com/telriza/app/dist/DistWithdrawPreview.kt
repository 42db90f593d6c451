package com.telriza.app.dist

import com.google.gson.annotations.SerializedName

// 提现试算：申请金额、个税与到账（分）
data class DistWithdrawPreview(
    @SerializedName("amount_cent") val amountCents: Long = 0L,
    @SerializedName("tax_cent") val taxCents: Long = 0L,
    @SerializedName("net_cent") val netCents: Long = 0L,
)
