/*
 * Holds one coupon; every field has a default, so absent data yields a member-scope coupon with
 * discount 1.0.
 */
package com.telriza.app.member

data class MCouponDto(
    val couponId: Long = 0, val type: String = "", val scope: String = "member",
    val scopeLabel: String = "会员充值", val name: String = "", val discount: Double = 1.0,
    val status: String = "", val validTo: String = "", val createdAt: String = "",
    val usedAt: String? = null,
    val rewardType: String = "discount",
    val grantLevel: String = "",
    val grantDays: Int = 0,
) {
    /**
     * Exact, case-sensitive match on "membership".
     */
    val isMembershipReward: Boolean get() = rewardType == "membership"
}
