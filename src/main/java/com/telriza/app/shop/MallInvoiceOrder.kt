/*
 * Invoice order record with a default for every field; three fields carry SerializedName snake_case names.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

data class MallInvoiceOrder(
    @field:SerializedName("order_id") val orderId: Int = 0,
    val no: String = "",
    val title: String = "",
    @field:SerializedName("pay_price") val payPrice: String = "",
    @field:SerializedName("order_time") val orderTime: Long = 0L,
)
