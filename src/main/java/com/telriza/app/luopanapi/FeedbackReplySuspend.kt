/*
 * Sends reply content for feedback item id through the repository's API.
 */
package com.telriza.app.luopanapi

suspend fun feedbackReplySuspend(repository: LuopanRepository, id: Long, content: String) =
    repository.getApi().replyFeedback(id, content)
