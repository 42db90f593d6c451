/*
 * Metadata of one saved offline book; size and totalSize both return sizeBytes, and subText shows
 * the piece count.
 */
package com.telriza.app.dianji

/** 离线书元数据（{bookId}.meta.json）：OfflineStore.save 写入，离线典籍页列出。 */
data class OfflineBookMeta(
    val bookId: Int = 0,
    val pieceCount: Int = 0,
    val sizeBytes: Long = 0L,
    val savedAt: Long = 0L,
    val title: String = "",
    val dataVersion: String = "",
) {
    val size: Long get() = sizeBytes
    val totalSize: Long get() = sizeBytes
    val subText: String get() = "$pieceCount 篇"
}
