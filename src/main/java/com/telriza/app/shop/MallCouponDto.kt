/*
 * A coupon record with Gson annotations, defaulting to discount 1.0, scope "mall" and empty
 * strings.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

data class MallCouponDto(
    @SerializedName("couponId") val couponId: Long = 0,
    val discount: Double = 1.0,
    val name: String = "",
    val scope: String = "mall",
    val validTo: String = ""
)
