package com.telriza.app.luopanapi

/** 批量移动建筑到目标工程。 */
internal suspend fun LuopanRepository.buildingMove(ids: List<Long>, targetProjectId: Long) =
    api.moveBuildings(ids.joinToString(","), targetProjectId)
