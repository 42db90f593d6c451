/*
 * Fetches one book's reading progress with a single api call that is not wrapped in
 * requestWithRetry.
 */
package com.telriza.app.dianji

suspend fun DianjiRepository.progressGet(bookId: Int) = api.getReadingProgress(bookId)
