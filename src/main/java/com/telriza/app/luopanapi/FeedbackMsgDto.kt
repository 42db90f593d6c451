package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

/** 工单沟通消息 */
data class FeedbackMsgDto(
    val id: Long = 0,
    val role: String = "",
    val content: String = "",
    @SerializedName("created_at") val createdAt: String = "",
)
