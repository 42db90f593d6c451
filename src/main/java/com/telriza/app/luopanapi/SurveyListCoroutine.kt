/*
 * Lists the surveys of one building by delegating to api.listSurveys.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.surveyList(buildingId: Long): List<SurveyDto> = api.listSurveys(buildingId)
