/*
 * Suspend repository extension that renames a survey by id by delegating directly to
 * api.renameSurvey.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.surveyRename(id: Long, name: String) = api.renameSurvey(id, name)
