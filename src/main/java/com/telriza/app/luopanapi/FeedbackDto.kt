/*
 * Holds a feedback thread's summary. Its fields match FeedbackDetailDto without the messages list,
 * and SerializedName maps the snake_case keys; the defaults are empty strings or zero.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

data class FeedbackDto(
    val id: Long = 0L,
    val status: String = "",
    @SerializedName("user_unread") val userUnread: Int = 0,
    @SerializedName("last_msg") val lastMsg: String = "",
    val contact: String = "",
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("updated_at") val updatedAt: String = "",
)
