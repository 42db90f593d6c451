/*
 * Fetches one page of books. A blank keyword becomes null, so the api receives null rather than
 * whitespace.
 */
package com.telriza.app.book

internal suspend fun BookRepository.list(cate: Int?, kw: String?, page: Int, pageSize: Int) =
    api.getBookList(cate, kw?.takeIf { it.isNotBlank() }, page, pageSize)
