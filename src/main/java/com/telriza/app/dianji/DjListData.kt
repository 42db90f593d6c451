/*
 * Holds one page of books, with page defaulting to 1 and pageSize to 20.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName
import com.telriza.app.dianji.DjBook as BookDetail

data class DjListData(val list: List<BookDetail> = emptyList(), val total: Int = 0, val page: Int = 1, @SerializedName("page_size") val pageSize: Int = 20)
