package com.telriza.app.dist

import com.google.gson.annotations.SerializedName

/** 提现流水条目 */
data class DistWithdrawItem(
    val no: String = "",
    private val month: String = "",
    @SerializedName("amount_cent") val amountCent: Long = 0L,
    @SerializedName("tax_cent") val taxCent: Long = 0L,
    @SerializedName("net_cent") val netCent: Long = 0L,
    val status: String = "",
    @SerializedName("status_text") val statusText: String = "",
    @SerializedName("bank_name") val bankName: String = "",
    @SerializedName("bank_card_tail") val bankCardTail: String = "",
    @SerializedName("apply_at") val applyAt: String = "",
    @SerializedName("paid_at") val paidAt: String? = null,
    @SerializedName("reject_reason") val rejectReason: String? = null
)
