/*
 * Requests one page of the book list through the repository API, passing null in place of a null,
 * empty or whitespace-only keyword.
 */
package com.telriza.app.book

suspend fun listPageLambda(
    repo: BookRepository,
    cate: Int?,
    kw: String?,
    page: Int,
    pageSize: Int,
) = repo.api.getBookList(cate, kw.takeIf { !kw.isNullOrBlank() }, page, pageSize)
