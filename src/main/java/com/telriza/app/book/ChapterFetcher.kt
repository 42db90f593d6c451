/*
 * Request block that fetches chapter id of book bookId, for use with BookRepository.call.
 */
package com.telriza.app.book

import app.data.ApiResult

class ChapterFetcher(private val repo: BookRepository, private val bookId: Int, private val id: Int) : suspend () -> ApiResult<*> {
    override suspend fun invoke(): ApiResult<*> = repo.api.getChapter(bookId, id)
}
