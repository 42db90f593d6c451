package com.telriza.app.luopanapi

/** 未读数。 */
suspend fun LuopanRepository.messageUnreadCount() = api.getUnreadCount()
