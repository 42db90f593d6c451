/*
 * Fetches per-day survey history for one project building over days.
 */
package com.telriza.app.luopanapi

/**
 * Always passes the constant 2 as the first argument.
 */
suspend fun LuopanRepository.surveyHistoryV2(
    projectId: Long,
    buildingId: Long,
    days: Int,
): app.data.ApiResult<List<HistoryPointDto>> = api.listSurveyHistoryDays(2, projectId, buildingId, days)
