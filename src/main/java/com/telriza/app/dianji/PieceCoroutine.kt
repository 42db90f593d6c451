/*
 * Suspendable call that fetches one piece of a book by id from the repository API.
 */
package com.telriza.app.dianji

class PieceCoroutine(
    private val repository: DianjiRepository, private val bookId: Int, val id: Int
) { suspend operator fun invoke() = repository.api.getPiece(bookId, id) }
