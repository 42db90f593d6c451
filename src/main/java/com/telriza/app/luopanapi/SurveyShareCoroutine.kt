/*
 * Shares a named survey of a given type and JSON payload with a phone number.
 */
package com.telriza.app.luopanapi

suspend fun surveyShareCoroutine(
    repository: LuopanRepository,
    toPhone: String,
    name: String,
    type: String,
    payloadJson: String
) = repository.api.shareSurvey(toPhone, name, type, payloadJson)
