/*
 * Top-level object that OfflineStore serializes into each body file. book.id names the file, and
 * version becomes the metadata dataVersion.
 */
package com.telriza.app.dianji

import com.telriza.app.dianji.DjBook as Book

/**
 * 离线数据包顶层：数据版本、书目信息、卷列表与全部篇目。
 */
data class OfflineData(
    val version: String = "",
    val unchanged: Int = 0,
    val book: Book = Book(),
    val volumes: List<OfflineVolume> = emptyList(),
    val pieces: List<OfflinePiece> = emptyList(),
) {
    override fun toString(): String =
        "DjOfflineData(version=$version, unchanged=$unchanged, book=$book, volumes=$volumes, pieces=$pieces)"
}
