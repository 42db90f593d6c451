/*
 * Order as parsed by Gson. SerializedName maps snake_case JSON keys, and because every parameter
 * has a default, absent fields keep those defaults.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

/**
 * Prices stay as the strings received. totalCount has no backing field, so Gson neither reads nor
 * writes it; items with num 2 and 3 give 5.
 */
data class MallOrder(
    @SerializedName("order_id") val orderId: Int = 0,
    val no: String = "",
    @SerializedName("pay_urls") val payUrls: MallPayUrls? = null, // 支付参数
    val statu: Int = 0,
    @SerializedName("statu_text") val statuText: String = "",
    val shipped: Boolean = false,
    @SerializedName("pay_statu") val payStatu: Int = 0,            // 0未支付 1已支付
    @SerializedName("total_price") val totalPrice: String = "0",
    @SerializedName("pay_price") val payPrice: String = "0",
    @SerializedName("order_time") val orderTime: Long = 0L,
    @SerializedName("can_comment") val canComment: Boolean = false,
    val commented: Boolean = false,
    val items: List<MallOrderItem> = emptyList()
) {
    /** 订单商品总件数(各 item 的 num 之和) */
    val totalCount: Int get() = items.sumOf { it.num }
}
