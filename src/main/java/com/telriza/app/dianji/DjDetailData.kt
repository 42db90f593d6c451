/*
 * Book detail response model; JSON key is_fav fills isFav, and every field has a default.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName
import com.telriza.app.dianji.DjBook as BookDetail
import com.telriza.app.dianji.DjProgress as Progress

data class DjDetailData(
    val book: BookDetail = BookDetail(),
    val volumes: List<DjVolume> = emptyList(),
    val progress: Progress? = null,
    @SerializedName("is_fav")
    val isFav: Boolean = false
)
