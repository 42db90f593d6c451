/*
 * Suspends on the repository API's toggleFav call for one book and returns its result unchanged.
 */
package com.telriza.app.book

suspend fun favToggleLambda(
    repo: BookRepository,
    bookId: Int,
) = repo.api.toggleFav(bookId)
