/*
 * Request block for the details of book id, suitable for BookRepository.call.
 */
package com.telriza.app.book

import app.data.ApiResult

class DetailFetcher(private val repo: BookRepository, private val id: Int) : suspend () -> ApiResult<*> {
    override suspend fun invoke(): ApiResult<*> = repo.api.getBookDetail(id)
}
