/*
 * Deletes the survey share with the given id through the main API.
 */
package com.telriza.app.luopanapi

suspend fun surveyShareDeleteCoroutine(repository: LuopanRepository, id: Long) =
    repository.api.deleteSurveyShare(id)
