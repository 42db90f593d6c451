/*
 * Holds WeChat pay request fields. Every field defaults to empty except packageValue, which
 * defaults to Sign=WXPay.
 */
package com.telriza.app.member

data class WxPayParams(
    val appId: String = "",
    val partnerId: String = "",
    val prepayId: String = "",
    @field:com.google.gson.annotations.SerializedName("packageValue") val packageValue: String = "Sign=WXPay",
    val nonceStr: String = "",
    val timeStamp: String = "",
    val sign: String = "",
)
