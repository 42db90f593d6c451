/*
 * Holds one reading mark, such as a highlight, as parsed from JSON by Gson.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName

/**
 * Each alternate name lets Gson fill the field from either key. Because every parameter has a
 * default, Kotlin generates a no-arg constructor, so keys that are absent keep their defaults.
 */
data class DjMark(val id: Int = 0, val type: String = "", @SerializedName("book_id") val bookId: Int = 0, @SerializedName("volume_id") val volumeId: Int = 0, @SerializedName("piece_id", alternate = ["chapter_id"]) val pieceId: Int = 0, @SerializedName("seg_id") val segId: String = "", @SerializedName("start", alternate = ["char_start"]) val start: Int = 0, @SerializedName("end", alternate = ["char_end"]) val end: Int = 0, val quote: String = "", @SerializedName("source_label") val sourceLabel: String = "", @SerializedName("created_at", alternate = ["create_time"]) val createdAt: Long = 0L)
