/*
 * One page's image URL, width and height, plus the numbers of its previous and next pages.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName

data class DjPageImage(
    @SerializedName("page_no")
    val pageNo: Int = 0,
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0,
    @SerializedName("prev_page")
    val prevPage: Int = 0,
    @SerializedName("next_page")
    val nextPage: Int = 0,
)
