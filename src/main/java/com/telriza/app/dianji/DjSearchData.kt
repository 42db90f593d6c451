/*
 * Holds search result counts and groups; bookCount maps the book_count JSON field.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName

internal data class DjSearchData(
    val total: Int = 0,
    @SerializedName("book_count") val bookCount: Int = 0,
    val groups: List<DjSearchGroup> = emptyList(),
)
