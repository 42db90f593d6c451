/*
 * Coupon popup settings, disabled by default with empty title and body.
 */
package com.telriza.app.member

data class MCouponPopup(
    val enabled: Boolean = false,
    val title: String = "", val body: String = "", val btn: String = "去使用"
)
