/*
 * Saves a note with its tags joined by commas and returns the API's Long.
 */
package com.telriza.app.dianji

suspend fun noteSave(repo: DianjiRepository, n: DjNote): Long = repo.api.saveNote(n.id, n.bookId, n.volumeId, n.pieceId, n.segId, n.start, n.end, n.quote, n.text, n.tags.joinToString(","), n.sourceLabel)
