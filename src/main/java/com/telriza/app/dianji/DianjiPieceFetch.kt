/*
 * Suspends and loads one piece by book id and piece id through the repository's api.
 */
package com.telriza.app.dianji

class DianjiPieceFetch(private val repository: DianjiRepository, private val bookId: Int, private val id: Int) { suspend fun fetch() = repository.api.getPiece(bookId, id) }
