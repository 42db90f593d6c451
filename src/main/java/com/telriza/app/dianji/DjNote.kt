/*
 * Holds one note as Gson fills it, accepting alternate JSON key names for several fields. Every
 * field has a default, so a missing key leaves zero or an empty string.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName

/**
 * Tags may arrive as a comma-separated string or as an array, so tagsRaw is typed Any? and the
 * tags getter handles both cases. For example, "a, b，,c" splits on both commas, is trimmed and has
 * its blank entries dropped, giving [a, b, c]. In an array, elements that are not strings are
 * skipped.
 */
data class DjNote(
    val id: Int = 0,
    @SerializedName("book_id") val bookId: Int = 0,
    @SerializedName("volume_id") val volumeId: Int = 0,
    @SerializedName(value = "piece_id", alternate = ["chapter_id"]) val pieceId: Int = 0,
    @SerializedName("seg_id") val segId: String = "",
    @SerializedName(value = "start", alternate = ["char_start"]) val start: Int = 0,
    @SerializedName(value = "end", alternate = ["char_end"]) val end: Int = 0,
    val quote: String = "",
    @SerializedName(value = "text", alternate = ["body"]) val text: String = "",
    @SerializedName("tags") val tagsRaw: Any? = null,
    @SerializedName("source_label") val sourceLabel: String = "",
    @SerializedName(value = "created_at", alternate = ["create_time"]) val createdAt: Long = 0,
    @SerializedName(value = "updated_at", alternate = ["update_time"]) val updatedAt: Long = 0
) {
    /** tags 可能是逗号分隔的字符串（半角或全角逗号），也可能是字符串数组。 */
    val tags: List<String>
        get() = when (tagsRaw) {
            is String -> tagsRaw.split(",", "，").map { it.trim() }.filter { it.isNotBlank() }
            is List<*> -> tagsRaw.mapNotNull { (it as? String)?.trim()?.takeIf { s -> s.isNotBlank() } }
            else -> emptyList()
        }
}
