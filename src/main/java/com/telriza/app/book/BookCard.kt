/*
 * A book summary decoded by Gson. Every field has a default, so missing JSON keys yield 0 or empty
 * text.
 */
package com.telriza.app.book

import com.google.gson.annotations.SerializedName

data class BookCard(
    val id: Int = 0,
    val title: String = "",
    val author: String = "",
    val cover: String = "",
    val intro: String = "",
    @SerializedName("chapter_count") val chapterCount: Int = 0,
    private val click: Int = 0,
)
