package com.telriza.app.luopanapi

/**
 * Each call goes straight to the API; the result is not cached here.
 */
internal suspend fun LuopanRepository.buildingList(projectId: Long): List<BuildingDto> =
    api.listBuildings(projectId)
