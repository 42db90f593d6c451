/*
 * Fetches a project's buildings by delegating straight to the repository's api.
 */
package com.telriza.app.luopanapi

import app.data.ApiResult

internal suspend fun LuopanRepository.buildingList(projectId: Long): ApiResult<List<BuildingDto>> =
    api.listBuildings(projectId)
