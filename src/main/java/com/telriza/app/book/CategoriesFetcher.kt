/*
 * Supplies the categories request as a block that BookRepository.call can retry.
 */
package com.telriza.app.book

import app.data.ApiResult

// BookRepository.cates 的请求体
class CategoriesFetcher(private val repo: BookRepository) : suspend () -> ApiResult<*> {
    override suspend fun invoke(): ApiResult<*> = repo.api.getCates()
}
