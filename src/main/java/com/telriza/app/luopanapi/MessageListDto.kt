/*
 * Carries a list of user messages and an unread count, defaulting to empty and zero.
 */
package com.telriza.app.luopanapi

data class MessageListDto(
    val list: List<UserMessageDto> = emptyList(),
    val unread: Int = 0,
)
