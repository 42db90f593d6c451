/*
 * Request block for the favourites list, to be run through BookRepository.call.
 */
package com.telriza.app.book

import app.data.ApiResult

class FavListFetcher(private val repo: BookRepository) : suspend () -> ApiResult<*> {
    override suspend fun invoke(): ApiResult<*> = repo.api.getFavList()
}
