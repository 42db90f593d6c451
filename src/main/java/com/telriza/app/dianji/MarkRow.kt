/*
 * One flat row of the reading/marks/page reply, read by Gson with the older field names accepted
 * as alternates, then turned into a note (DjNote) or a cached mark (DjMark). What kind of mark a
 * row is comes from the row itself: its type and whether its text has anything in it.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName

/** reading/marks/page 的平铺行：有正文的是批注，type 为 highlight 的是划线，其余是收藏。 */
data class MarkRow(
    val id: Int = 0,
    val type: String = "",
    @SerializedName("book_id") val bookId: Int = 0,
    @SerializedName("volume_id") val volumeId: Int = 0,
    @SerializedName(value = "piece_id", alternate = ["chapter_id"]) val pieceId: Int = 0,
    @SerializedName("seg_id") val segId: String = "",
    @SerializedName(value = "start", alternate = ["char_start"]) val start: Int = 0,
    @SerializedName(value = "end", alternate = ["char_end"]) val end: Int = 0,
    val quote: String = "",
    @SerializedName(value = "text", alternate = ["body"]) val text: String = "",
    val tags: Any? = null,
    @SerializedName("source_label") val sourceLabel: String = "",
    @SerializedName(value = "created_at", alternate = ["create_time"]) val createdAt: Long = 0L,
) {
    val isHighlight: Boolean get() = type == MarkKind.HIGHLIGHT.wire

    fun hasBody(): Boolean = text.isNotBlank()

    /**
     * createdAt fills both of the last two DjNote arguments, so the note's second timestamp starts
     * out equal to its creation time.
     */
    fun toMarkEntity(): DjNote =
        DjNote(id, bookId, volumeId, pieceId, segId, start, end, quote, text, tags, sourceLabel, createdAt, createdAt)

    /**
     * The cached mark keeps type but not text or tags, so a note's body is not carried into
     * DjMark.
     */
    fun toCacheRow(): DjMark =
        DjMark(id, type, bookId, volumeId, pieceId, segId, start, end, quote, sourceLabel, createdAt)
}
