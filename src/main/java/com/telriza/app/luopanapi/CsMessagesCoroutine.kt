package com.telriza.app.luopanapi

/** 拉取客服消息。 */
suspend fun LuopanRepository.csMessages(since: Long) = shopApi.supportMessages(since)
