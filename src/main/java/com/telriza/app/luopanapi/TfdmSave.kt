package com.telriza.app.luopanapi

/** 保存建筑的 tfdm 存档。 */
internal suspend fun LuopanRepository.tfdmSave(buildingId: Long, state: String): TfdmDto =
    api.saveBuildingTfdm(buildingId, state)
