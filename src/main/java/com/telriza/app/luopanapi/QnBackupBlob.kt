package com.telriza.app.luopanapi

/**
 * 备份数据块：书籍列表。
 */
data class QnBackupBlob(
    val books: List<QnBackupBook> = emptyList(),
)
