/*
 * Fetches one survey's detail from the main API for the captured id.
 */
package com.telriza.app.luopanapi

class SurveyDetailCoroutine(private val repository: LuopanRepository, private val id: Long, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>? = null) : suspend () -> app.data.ApiResult<SurveyDto> {
    override suspend fun invoke() = repository.api.getSurveyDetail(id)
}

/** The same fetch through a repository of its own. */
suspend fun SurveyDetailCoroutine(id: Long): app.data.ApiResult<SurveyDto> = LuopanRepository().api.getSurveyDetail(id)
