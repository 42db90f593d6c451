/*
 * Pairs a list of notes with a total count, defaulting to an empty list and zero.
 */
package com.telriza.app.dianji

data class DjNoteListData(
    val list: List<DjNote> = emptyList(),
    val total: Int = 0
)
