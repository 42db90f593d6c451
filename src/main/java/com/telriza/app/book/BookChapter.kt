/*
 * A chapter record decoded by Gson. The JSON key book_id maps to bookId, and defaults cover any
 * missing keys.
 */
package com.telriza.app.book

import com.google.gson.annotations.SerializedName

data class BookChapter(private val id: Int = 0, @SerializedName("book_id") private val bookId: Int = 0, val title: String = "", val content: String = "")
