/*
 * Suspends and loads the reading progress for one book through the repository's api.
 */
package com.telriza.app.dianji

class ProgressGetFetch(private val repository: DianjiRepository, private val bookId: Int) { suspend fun fetch() = repository.api.getReadingProgress(bookId) }
