/*
 * Describes one user message read from JSON, where missing fields become empty, zero or false.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

data class UserMessageDto(
    val id: Long = 0L,
    val type: String = "",
    val title: String = "",
    val content: String = "",
    @SerializedName("isRead") val isRead: Boolean = false,
    @SerializedName("createdAt") val createdAt: String = "",
)
