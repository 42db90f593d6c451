package com.telriza.app.luopanapi

/**
 * payloadJson is forwarded as given; this call never builds or checks it.
 */
suspend fun surveyShare(repository: LuopanRepository, toPhone: String, name: String, type: String, payloadJson: String) = repository.api.shareSurvey(toPhone, name, type, payloadJson)
