/*
 * Toggles a book's favourite flag by delegating directly to the repository api.
 */
package com.telriza.app.book

internal suspend fun BookRepository.favToggle(bookId: Int) = api.toggleFav(bookId)
