package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

/**
 * 客服聊天单条消息。
 */
data class CsMessage(
    val id: Long = 0,
    val direction: String = "",
    @SerializedName("sender_name")
    val senderName: String = "",
    val content: String = "",
    @SerializedName("msg_type")
    private val msgType: String = "text",
    @SerializedName("created_time")
    val createdTime: Long = 0,
)
