package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

/** 工单列表：服务器返回 `{ "list": [...], "unread_total": N }` */
data class FeedbackListDto(
    val list: List<FeedbackDto> = emptyList(),
    @SerializedName("unread_total") val unreadTotal: Int = 0,
)
