/*
 * Wraps a coupon list, which defaults to empty rather than null.
 */
package com.telriza.app.shop

data class MallCouponsData(
    val coupons: List<MallCouponDto> = emptyList()
)
