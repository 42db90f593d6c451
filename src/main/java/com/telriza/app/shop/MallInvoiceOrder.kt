/*
 * Invoice order record with a default for every field; three fields carry c4.b_2 snake_case names.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName as b_2

data class MallInvoiceOrder(
    @field:b_2("order_id") val orderId: Int = 0,
    val no: String = "",
    val title: String = "",
    @field:b_2("pay_price") val payPrice: String = "",
    @field:b_2("order_time") val orderTime: Long = 0L,
)
