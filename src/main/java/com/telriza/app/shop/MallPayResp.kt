/*
 * Reply to a mall payment request: the created order id and number, the amount as the integer
 * amountFen, and the channel's pay parameters.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName
import com.telriza.app.member.VipPayParams

data class MallPayResp(
    @SerializedName("order_id") val orderId: Int = 0,
    val no: String = "",
    val channel: String = "alipay",
    @SerializedName("amount_fen") val amountFen: Int = 0,
    @SerializedName("pay_params") val payParams: VipPayParams? = null,
)
