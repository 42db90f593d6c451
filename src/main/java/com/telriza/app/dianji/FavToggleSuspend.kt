/*
 * Toggles a book's favorite state through the retrying request wrapper.
 */
package com.telriza.app.dianji

suspend fun DianjiRepository.bookFavToggle(bookId: Int) = requestWithRetry { api.toggleFavorite(bookId) }
