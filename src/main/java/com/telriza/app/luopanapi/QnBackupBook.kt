package com.telriza.app.luopanapi

/**
 * 备份中的单本书记录。
 */
data class QnBackupBook(
    val id: String = "",
    val title: String = "",
    val type: String = "FLAT",
    val createdAt: Long = 0L,
    val updatedAt: Long = 0L,
    val charCount: Int = 0,
    val readOffset: Int = 0,
    val content: String = "",
)
