/*
 * Holds a feedback id and reply text, and sends both to the repository's api when invoked.
 */
package com.telriza.app.luopanapi

internal class FeedbackReplyLambda(
    private val id: Long,
    private val repository: LuopanRepository,
    private val content: String
) {
    suspend operator fun invoke() = repository.api.replyFeedback(id, content)
}
