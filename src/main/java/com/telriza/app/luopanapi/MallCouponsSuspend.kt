/*
 * Fetches the coupon list from the shop API in one suspend call and returns the unchecked Retrofit
 * Response.
 */
package com.telriza.app.luopanapi

import retrofit2.Response

class MallCouponsSuspend internal constructor(
    private val repository: LuopanRepository,
) {
    suspend operator fun invoke(): Response<CouponListResponseDto> = repository.shopApi.getCoupons()
}
