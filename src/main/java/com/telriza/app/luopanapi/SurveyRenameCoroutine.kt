/*
 * Renames the survey with the given id by delegating to the main API.
 */
package com.telriza.app.luopanapi

suspend fun surveyRenameCoroutine(repository: LuopanRepository, id: Long, name: String) =
    repository.api.renameSurvey(id, name)
