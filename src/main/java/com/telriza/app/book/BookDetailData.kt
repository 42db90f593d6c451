/*
 * Detail payload: the book, its chapter list and the is_fav flag, all with defaults.
 */
package com.telriza.app.book

import com.google.gson.annotations.SerializedName

data class BookDetailData(
    val book: BookDetail = BookDetail(),
    val chapters: List<BookChapterBrief> = emptyList(),
    @SerializedName("is_fav") val isFav: Boolean = false,
)
