/*
 * Holds the server's reply to creating a mall order, read by Gson, which maps each snake_case key
 * to its field through SerializedName. Money amounts come as strings, while the two deduction
 * values are doubles.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson leaves absent
 * keys at these values, such as needPay false and payParams null.
 */
internal data class MallOrderCreateResp(
    @SerializedName("order_id") val orderId: Int = 0,
    val no: String = "",
    val freight: String = "0",
    @SerializedName("total_price") val totalPrice: String = "0",
    @SerializedName("coupon_deduct") val couponDeduct: String = "0",
    @SerializedName("deduction_free") val deductionFree: Double = 0.0,
    @SerializedName("deduction_integral") val deductionIntegral: Double = 0.0,
    @SerializedName("pay_price") val payPrice: String = "0",
    @SerializedName("need_pay") val needPay: Boolean = false,
    @SerializedName("pay_params") val payParams: com.google.gson.JsonElement? = null,
    @SerializedName("pay_urls") val payUrls: MallPayUrls? = null,
)
