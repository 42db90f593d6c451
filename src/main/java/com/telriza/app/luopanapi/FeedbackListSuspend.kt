/*
 * Fetches the feedback list by calling the repository's API directly.
 */
package com.telriza.app.luopanapi

suspend fun feedbackListSuspend(repository: LuopanRepository) = repository.getApi().listFeedback()
