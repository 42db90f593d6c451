package com.telriza.app.luopanapi

/** Unread customer-service replies count. */
suspend fun LuopanRepository.csUnread(): Result<Int> = shopApi.getUnreadMessages()
