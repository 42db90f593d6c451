package com.telriza.app.luopanapi

/** 标记一条消息已读。 */
suspend fun LuopanRepository.messageRead(id: Long) = api.markMessageRead(id)
