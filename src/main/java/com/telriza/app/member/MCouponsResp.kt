/*
 * Bundles coupons, empty by default, with a popup that may be null.
 */
package com.telriza.app.member

data class MCouponsResp(
    val coupons: List<MCouponDto> = emptyList(),
    val popup: MCouponPopup? = null
)
