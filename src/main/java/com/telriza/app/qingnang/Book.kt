/*
 * Holds the index record of one stored book; lastReadOffset starts at zero.
 */
package com.telriza.app.qingnang

data class Book(
    val id: String,
    val title: String,
    val type: ExportMode,
    val createdAt: Long,
    val updatedAt: Long,
    val charCount: Int,
    val lastReadOffset: Int = 0,
)
