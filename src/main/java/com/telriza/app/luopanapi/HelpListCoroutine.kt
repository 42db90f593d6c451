package com.telriza.app.luopanapi

/**
 * 获取帮助列表
 */
suspend fun LuopanRepository.helpList(page: Int, limit: Int): LuopanApi.HelpListEnvelope =
    api.listHelp(page, limit)
