package com.telriza.app.luopanapi

/**
 * 获取帮助详情
 */
suspend fun LuopanRepository.helpDetail(id: Long): LuopanApi.HelpDetailEnvelope =
    api.getHelpDetail(id)
