/*
 * One hit in a full-text search result, read from JSON by Gson. Each hit names its segment,
 * volume, piece and page, and carries a snippet and flags for an image and a note count.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a field missing from the JSON keeps its default. For example,
 * hitIn becomes "text", and piece_title is also read from chapter_title.
 */
internal data class DjSearchItem(
    @SerializedName("seg_id") val segId: String = "",
    @SerializedName("volume_id") val volumeId: Int = 0,
    @SerializedName("piece_id") val pieceId: Int = 0,
    @SerializedName("volume_label") val volumeLabel: String = "",
    @SerializedName("piece_title", alternate = ["chapter_title"]) val pieceTitle: String = "",
    val snippet: String = "",
    @SerializedName("page_no") val pageNo: Int = 0,
    @SerializedName("has_image") val hasImage: Boolean = false,
    @SerializedName("note_count") val noteCount: Int = 0,
    @SerializedName("hit_in") val hitIn: String = "text",
) {
    /** volume_label 为空时回落 piece_title。 */
    val displayVolumeLabel: String get() = volumeLabel.ifEmpty { pieceTitle }
}
