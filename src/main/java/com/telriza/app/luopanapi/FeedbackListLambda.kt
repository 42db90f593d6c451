/*
 * Invoking it suspends while the repository's api lists feedback, with no captured arguments.
 */
package com.telriza.app.luopanapi

internal class FeedbackListLambda(private val repository: LuopanRepository) {
    suspend operator fun invoke() = repository.api.listFeedback()
}
