/*
 * Lists the surveys of one building by delegating to api.listSurveys.
 */
package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

suspend fun LuopanRepository.surveyList(buildingId: Long): ApiResult<List<SurveyDto>> = api.listSurveys(buildingId)

class SurveyListCoroutine(
    private val repository: LuopanRepository,
    private val buildingId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<List<SurveyDto>> {
    override suspend fun invoke() = repository.surveyList(buildingId)
}
