/*
 * Invoking an instance, inside a coroutine, calls the repository api's listMembershipCoupons.
 */
package com.telriza.app.luopanapi

/** 会员优惠券请求。 */
class MembershipCouponsRequest(
    private val repo: LuopanRepository,
) {
    suspend operator fun invoke() = repo.api.listMembershipCoupons()
}
