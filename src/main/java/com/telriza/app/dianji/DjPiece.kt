/*
 * One book section: id, title, sort order, page number and note count.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName as b_2

data class DjPiece(
    val id: Int = 0,
    val title: String = "",
    val sort: Int = 0,
    @b_2("page_no")
    val pageNo: Int = 0,
    @b_2("note_count")
    val noteCount: Int = 0,
)
