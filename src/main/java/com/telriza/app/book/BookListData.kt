/*
 * Paged book list payload; total, page and page_size are private, and page defaults to 1 with a
 * size of 20.
 */
package com.telriza.app.book

import com.google.gson.annotations.SerializedName

data class BookListData(
    val list: List<BookCard> = emptyList(),
    private val total: Int = 0,
    private val page: Int = 1,
    @SerializedName("page_size") private val pageSize: Int = 20,
)
