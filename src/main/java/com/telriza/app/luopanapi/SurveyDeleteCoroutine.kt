/*
 * Holds one survey id and sends its delete request when invoked.
 */
package com.telriza.app.luopanapi

class SurveyDeleteCoroutine(private val repository: LuopanRepository, private val id: Long) : suspend () -> app.data.ApiResult<BuildingIdResult> {
    override suspend fun invoke() = repository.api.deleteSurvey(id)
}
