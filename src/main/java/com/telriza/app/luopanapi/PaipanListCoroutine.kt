package com.telriza.app.luopanapi

// 非正数的项目 ID 按未指定处理
suspend fun LuopanRepository.paipanList(projectId: Long, index: Int, row: Int): LuopanApi.PaipanListEnvelope =
    api.listPaipan(projectId.takeIf { it > 0 }, index, row)
