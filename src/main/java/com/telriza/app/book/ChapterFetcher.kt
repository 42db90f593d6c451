/*
 * Request block that fetches chapter id of book bookId, for use with BookRepository.call.
 */
package com.telriza.app.book

import app.data.ApiResult

class ChapterFetcher(private val repo: BookRepository, private val bookId: Int, private val id: Int) : suspend () -> ApiResult<Any?> {
    override suspend fun invoke(): ApiResult<Any?> = repo.api.getChapter(bookId, id)
}
