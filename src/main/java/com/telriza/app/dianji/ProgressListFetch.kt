/*
 * Suspends and loads up to limit reading-progress entries through the repository's api.
 */
package com.telriza.app.dianji

class ProgressListFetch(private val repository: DianjiRepository, private val limit: Int) { suspend fun fetch() = repository.api.getProgressList(limit) }
