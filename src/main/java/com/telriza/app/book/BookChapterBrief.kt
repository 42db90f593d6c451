/*
 * A chapter list entry; every field has a default, and sort is private to the class.
 */
package com.telriza.app.book

data class BookChapterBrief(
    val id: Int = 0,
    val title: String = "",
    private val sort: Int = 0,
)
