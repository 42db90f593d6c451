/*
 * Plain holder for the five texts of a coupon grant notice, all required.
 */
package com.telriza.app.shop

data class CouponGrantData(
    val title: String,
    val body: String,
    val btn: String,
    val couponName: String,
    val validTo: String,
)
