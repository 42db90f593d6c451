/*
 * Order reply with the amount in fen; channel defaults to alipay, while pay params and coupon are
 * optional.
 */
package com.telriza.app.member

data class MOrderResp(
    val orderId: String = "", val channel: String = "alipay",
    val amountFen: Int = 0, val payParams: VipPayParams? = null,
    val coupon: OrderCoupon? = null
)
