/*
 * One book section: id, title, sort order, page number and note count.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName

data class DjPiece(
    val id: Int = 0,
    val title: String = "",
    val sort: Int = 0,
    @SerializedName("page_no")
    val pageNo: Int = 0,
    @SerializedName("note_count")
    val noteCount: Int = 0,
)
