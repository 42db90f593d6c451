/*
 * Fetches one survey's detail from the main API for the captured id.
 */
package com.telriza.app.luopanapi

private class SurveyDetailCoroutine(private val repository: LuopanRepository, private val id: Long) {
    suspend operator fun invoke() = repository.api.getSurveyDetail(id)
}
