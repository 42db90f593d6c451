package com.telriza.app.luopanapi

/** Submit a feedback entry; a blank contact is sent as null. */
suspend fun LuopanRepository.feedbackCreate(
    content: String,
    contact: String?,
): Result<FeedbackDto> = api.createFeedback(content, contact?.takeIf { it.isNotBlank() })
