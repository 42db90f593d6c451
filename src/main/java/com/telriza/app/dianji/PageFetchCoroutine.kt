/*
 * Loads one page of a book by page number; the result may be null.
 */
package com.telriza.app.dianji

suspend fun pageFetch(repo: DianjiRepository, bookId: Int, pageNo: Int): DjPageData? = repo.api.getPage(bookId, pageNo)
