/*
 * Book record parsed by Gson, with defaults for absent fields and a derived display label.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName

data class DjBook(
    val id: Int = 0,
    val title: String = "",
    val author: String = "",
    val dynasty: String = "",
    val cover: String = "",
    val intro: String = "",
    @SerializedName("volume_count") val volumeCount: Int = 0,
    @SerializedName("piece_count") val pieceCount: Int = 0,
    @SerializedName("page_count") val pageCount: Int = 0,
    @SerializedName("has_image") val hasImage: Boolean = false,
    @SerializedName("explain_volume_count") val explainVolumeCount: Int = 0,
    val click: Int = 0,
    @SerializedName("is_fav") val isFav: Boolean = false,
    val preface: String = "",
) {
    /** 派生：朝代 + 卷数的短标签；为空时退回作者。 */
    val volumeLabel: String get() = buildString {
        if (dynasty.isNotBlank()) append(dynasty)
        if (volumeCount > 0) {
            // The separator is added only after a dynasty. For example, dynasty Tang with 3
            // volumes gives "Tang · 3 卷", no dynasty gives "3 卷", and neither falls back to
            // author.
            if (isNotEmpty()) append(" · ")
            append("$volumeCount 卷")
        }
    }.let { it.ifBlank { author } }
}
