package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

/**
 * 订单物流数据
 */
data class MallTracking(
    @SerializedName("order_id") val orderId: Int = 0,
    val shipped: Boolean = false,
    val com: String = "",
    @SerializedName("com_name") val comName: String = "",
    val nu: String = "",
    @SerializedName("query_ok") val queryOk: Boolean = false,
    val state: String = "",
    @SerializedName("state_text") val stateText: String = "",
    val message: String = "",
    val nodes: List<MallTrackingNode> = emptyList(),
)
