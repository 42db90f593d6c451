/*
 * Holds one chapter with optional previous and next navigation entries, both of which default to
 * null.
 */
package com.telriza.app.book

data class BookChapterData(
    val chapter: BookChapter = BookChapter(),
    val prev: ChapterNav? = null,
    val next: ChapterNav? = null,
)
