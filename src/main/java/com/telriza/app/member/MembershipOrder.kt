/*
 * Holds one membership purchase record, as listed by MembershipOrdersResp; amountFen is an integer
 * amount and paidAt may be null.
 */
package com.telriza.app.member

data class MembershipOrder(
    val orderId: String = "",
    val type: String = "",
    val title: String = "",
    val amountFen: Int = 0,
    val status: String = "created",
    val channel: String = "",
    val level: String = "",
    val days: Int = 0,
    val createdAt: String = "",
    val paidAt: String? = null
)
