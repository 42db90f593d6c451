/*
 * Describes one feedback thread with its full message list. Gson reads the snake_case keys through
 * SerializedName, and every field has a default, either empty or zero.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

data class FeedbackDetailDto(
    val id: Long = 0L,
    val status: String = "",
    @SerializedName("user_unread") val userUnread: Int = 0,
    @SerializedName("last_msg") val lastMsg: String = "",
    val contact: String = "",
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("updated_at") val updatedAt: String = "",
    val messages: List<FeedbackMsgDto> = emptyList(),
)
