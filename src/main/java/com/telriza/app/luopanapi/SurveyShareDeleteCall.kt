package com.telriza.app.luopanapi

/**
 * Deletes by a Long id, unlike the Int ids the order calls take.
 */
suspend fun surveyShareDelete(repository: LuopanRepository, id: Long) = repository.api.deleteSurveyShare(id)
