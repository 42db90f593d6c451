/*
 * Deletes the survey share with the given id through the main API.
 */
package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

suspend fun surveyShareDeleteCoroutine(repository: LuopanRepository, id: Long) =
    repository.api.deleteSurveyShare(id)

class SurveyShareDeleteCoroutine(
    private val repository: LuopanRepository,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<BuildingIdResult> {
    override suspend fun invoke() = surveyShareDeleteCoroutine(repository, id)
}
