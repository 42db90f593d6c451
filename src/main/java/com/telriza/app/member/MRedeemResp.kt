/*
 * Redeem result whose defaults report not redeemed, a membership reward at SVIP level, zero days
 * and no membership status.
 */
package com.telriza.app.member

data class MRedeemResp(
    val redeemed: Boolean = false,
    val rewardType: String = "membership",
    val level: String = "SVIP", val days: Int = 0, val expire: String = "",
    val discount: Double = 0.0, val couponName: String = "", val couponValidTo: String = "",
    val membership: MembershipStatus? = null
)
