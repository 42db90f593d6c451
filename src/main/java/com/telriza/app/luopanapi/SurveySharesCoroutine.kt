/*
 * Loads the list of survey shares from the main API, taking no filters.
 */
package com.telriza.app.luopanapi

suspend fun surveySharesCoroutine(repository: LuopanRepository) = repository.api.listSurveyShares()
