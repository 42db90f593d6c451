/*
 * Metadata for a book saved offline; withSavedAt copies it, changing only the save time.
 */
package com.telriza.app.dianji

data class DjOfflineMeta(
    val bookId: Int = 0,
    val title: String = "",
    val version: String = "",
    val size: Long = 0L,
    val savedAt: Long = 0L,
    val pieceCount: Int = 0,
) {
    fun withSavedAt(savedAt: Long): DjOfflineMeta = copy(savedAt = savedAt)
}
