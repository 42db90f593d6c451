/*
 * Holds a feedback id; invoking it suspends while the repository's api fetches that detail.
 */
package com.telriza.app.luopanapi

internal class FeedbackDetailLambda(private val repository: LuopanRepository, private val id: Long) {
    suspend operator fun invoke() = repository.api.getFeedbackDetail(id)
}
