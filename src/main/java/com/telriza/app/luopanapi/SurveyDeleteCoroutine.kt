/*
 * Holds one survey id and sends its delete request when invoked.
 */
package com.telriza.app.luopanapi

private class SurveyDeleteCoroutine(private val repository: LuopanRepository, private val id: Long) {
    suspend operator fun invoke() = repository.api.deleteSurvey(id)
}
