/*
 * Maps one mark record from JSON through Gson, accepting both current and older field names, then
 * converts it for local use. DjMark keeps only the anchor fields: id, type, position, quote,
 * source label and creation time. DjNote also carries the body, the update time and the parsed tag
 * list. isHighlight and hasBody sort records into highlights and notes.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName

/** 单条标记的行数据。 */
data class DjMarkRow(
    val id: Int = 0,
    val type: String = "",
    @SerializedName("book_id") val bookId: Int = 0,
    @SerializedName("volume_id") val volumeId: Int = 0,
    /** 后端字段 chapter_id；兼容 piece_id。 */
    @SerializedName(value = "chapter_id", alternate = ["piece_id"]) val pieceId: Int = 0,
    @SerializedName("seg_id") val segId: String = "",
    /** 后端字段 char_start；兼容 start。 */
    @SerializedName(value = "char_start", alternate = ["start"]) val start: Int = 0,
    /** 后端字段 char_end；兼容 end。 */
    @SerializedName(value = "char_end", alternate = ["end"]) val end: Int = 0,
    val quote: String = "",
    /** 后端字段 body；兼容 text。 */
    @SerializedName(value = "body", alternate = ["text"]) val body: String = "",
    /** 标签原文（逗号分隔）。 */
    val tags: String = "",
    /** 后端字段 source_label。 */
    @SerializedName("source_label") val sourceLabel: String = "",
    /** 后端字段 create_time；兼容 created_at。 */
    @SerializedName(value = "create_time", alternate = ["created_at"]) val createTime: Long = 0,
    /** 后端字段 update_time；兼容 updated_at。 */
    @SerializedName(value = "update_time", alternate = ["updated_at"]) val updateTime: Long = 0
) {
    /**
     * A record with a non-blank body is never a highlight, even when type is "2" or "highlight".
     * So a highlight that gains text is treated as a note.
     */
    val isHighlight: Boolean
        get() = !hasBody && (type == "2" || type == "highlight")

    val hasBody: Boolean
        get() = body.isNotBlank()

    /**
     * Drops body, tags and updateTime, so a note stored this way loses its text.
     */
    fun toCacheRow(): DjMark =
        DjMark(
            id = id,
            type = type,
            bookId = bookId,
            volumeId = volumeId,
            pieceId = pieceId,
            segId = segId,
            start = start,
            end = end,
            quote = quote,
            sourceLabel = sourceLabel,
            createdAt = createTime
        )

    /**
     * Tags split on both the ASCII comma and the full-width comma, then are trimmed and blanks
     * dropped: "a, b，,c" gives [a, b, c], and an empty string gives an empty list.
     */
    fun toMarkEntity(): DjNote =
        DjNote(
            id = id,
            bookId = bookId,
            volumeId = volumeId,
            pieceId = pieceId,
            segId = segId,
            start = start,
            end = end,
            quote = quote,
            text = body,
            sourceLabel = sourceLabel,
            createdAt = createTime,
            updatedAt = updateTime,
            tagsRaw = tags.split(",", "，").map { it.trim() }.filter { it.isNotBlank() }.joinToString(",")
        )
}
