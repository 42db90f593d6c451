/*
 * Suspendable call that fetches one page of a book from the repository API.
 */
package com.telriza.app.dianji

class PageCoroutine(
    private val repository: DianjiRepository, val bookId: Int, val pageNo: Int
) { suspend operator fun invoke() = repository.api.getPage(bookId, pageNo) }
