/*
 * Lists survey shares from the repository's api, with no filters or paging.
 */
package com.telriza.app.luopanapi

suspend fun surveyShares(repository: LuopanRepository) = repository.api.listSurveyShares()
