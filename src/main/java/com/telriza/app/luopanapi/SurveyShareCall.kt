/*
 * Shares a survey payload string with a phone number through the repository's api, either directly
 * or through an object that stores the share fields and runs as a no-argument suspend call.
 */
package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

suspend fun surveyShare(repository: LuopanRepository, toPhone: String, name: String, type: String, payloadJson: String) = repository.api.shareSurvey(toPhone, name, type, payloadJson)

/** Shares a survey to another user's phone, through a repository of its own. */
class SurveyShareCall(
    private val toPhone: String,
    private val name: String,
    private val type: String,
    private val payloadJson: String,
    private val repository: LuopanRepository = LuopanRepository(),
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<BuildingIdResult> {
    // invoke passes the repository first, as surveyShare expects, and each call sends the share
    // again.
    override suspend fun invoke() = surveyShare(repository, toPhone, name, type, payloadJson)
}
