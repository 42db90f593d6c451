package com.telriza.app.luopanapi

/** 读取建筑的 tfdm 存档。 */
internal suspend
/**
 * Reads a building's saved tfdm state, the counterpart of tfdmSave.
 */
fun LuopanRepository.tfdmGet(buildingId: Long): TfdmDto = api.getBuildingTfdm(buildingId)
