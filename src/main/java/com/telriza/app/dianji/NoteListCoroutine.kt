/*
 * Loads a page of 20 notes, and sends a blank tag filter as null.
 */
package com.telriza.app.dianji

suspend fun noteList(repo: DianjiRepository, bookId: Int?, pieceId: Int?, tag: String?, page: Int): List<DjNote> = repo.api.getNotes(bookId, pieceId, tag?.takeUnless { it.isBlank() }, page, 20)
