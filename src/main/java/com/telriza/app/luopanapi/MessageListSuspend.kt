package com.telriza.app.luopanapi

/**
 * This is a single call with no paging arguments, and errors propagate to the caller.
 */
suspend fun LuopanRepository.messageList(): MessageListDto =
    api.listMessages()
