/*
 * Describes one mall order as Gson reads it: status codes with display texts, prices as strings,
 * the address, outbound and return logistics, any comment, and the list of items. Several flags
 * tell the client which actions the order currently allows.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

/**
 * Fields missing from the JSON keep their defaults, because the all-default constructor is used.
 * Lists fall back to empty and nested objects to null, so callers must check address, logistics,
 * returnLogistics, comment and payUrls before use. The canCancelRefund, canReturnShip and
 * canComment flags arrive from the server as they are and are not derived here from statu or
 * payStatu.
 */
internal data class MallOrderDetail(
    @SerializedName("order_id") val orderId: Int = 0,
    val no: String = "",
    val freight: String = "0",
    @SerializedName("pay_urls") val payUrls: MallPayUrls? = null,
    val statu: Int = 0,
    @SerializedName("statu_text") val statuText: String = "",
    val shipped: Boolean = false,
    @SerializedName("pay_statu") val payStatu: Int = 0,
    @SerializedName("total_price") val totalPrice: String = "0",
    @SerializedName("pay_price") val payPrice: String = "0",
    @SerializedName("order_time") val orderTime: Long = 0,
    @SerializedName("order_note") val orderNote: String = "",
    @SerializedName("coupon_deduct") val couponDeduct: String = "0",
    @SerializedName("refund_address") val refundAddress: String = "",
    @SerializedName("refund_reject_reason") val refundRejectReason: String = "",
    @SerializedName("return_logistics") val returnLogistics: MallLogistics? = null,
    @SerializedName("can_cancel_refund") val canCancelRefund: Boolean = false,
    @SerializedName("can_return_ship") val canReturnShip: Boolean = false,
    @SerializedName("can_comment") val canComment: Boolean = false,
    val commented: Boolean = false,
    val comment: MallComment? = null,
    val address: MallAddress? = null,
    val logistics: MallLogistics? = null,
    val items: List<MallOrderItem> = emptyList(),
)
