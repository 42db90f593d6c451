package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

/**
 * 客服消息接口返回的 {conv_id, messages:[...]}。
 */
data class CsMessagesData(
    @SerializedName("conv_id") val convId: Long = 0,
    val messages: List<CsMessage> = emptyList()
)
