/*
 * Invoice order record with a default for every field; three fields carry c4.b_2 snake_case names.
 */
package com.telriza.app.shop

data class MallInvoiceOrder(
    @field:c4.b_2("order_id") val orderId: Int = 0,
    val no: String = "",
    val title: String = "",
    @field:c4.b_2("pay_price") val payPrice: String = "",
    @field:c4.b_2("order_time") val orderTime: Long = 0L,
)
