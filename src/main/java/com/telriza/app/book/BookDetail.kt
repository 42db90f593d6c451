/*
 * Book detail read through Gson, where chapter_count maps to chapterCount. The id field is
 * private, so only the class itself can read it.
 */
package com.telriza.app.book

import com.google.gson.annotations.SerializedName

data class BookDetail(
    private val id: Int = 0,
    val title: String = "",
    val author: String = "",
    val cover: String = "",
    val intro: String = "",
    val preface: String = "",
    @SerializedName("chapter_count") val chapterCount: Int = 0,
    val click: Int = 0,
)
