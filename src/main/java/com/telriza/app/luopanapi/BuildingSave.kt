package com.telriza.app.luopanapi

import app.data.ApiResult

// 建筑（工程下的房屋/一处葬位）

internal suspend fun LuopanRepository.buildingSave(
    id: Long?, projectId: Long,
    category: String, name: String, sort: Int?, note: String,
): ApiResult<BuildingIdResult> = api.saveBuilding(id, projectId, category, name, sort, note)
