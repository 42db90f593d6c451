/*
 * Deletes a survey share by id through the repository's api, directly or through a stored
 * no-argument suspend call.
 */
package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

suspend fun surveyShareDelete(repository: LuopanRepository, id: Long) = repository.api.deleteSurveyShare(id)

class SurveyShareDeleteCall(
    private val repository: LuopanRepository,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<BuildingIdResult> {
    // Each invoke sends the delete again.
    override suspend fun invoke() = surveyShareDelete(repository, id)
}
