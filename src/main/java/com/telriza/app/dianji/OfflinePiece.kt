/*
 * Holds one piece of the offline book data as Gson reads it. The snake_case JSON keys map to the
 * camelCase fields, and every field has a default, so missing keys still deserialize.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName

/**
 * 离线数据中的单篇：所属卷、标题、排序、页码及其全部段落（段落按原样保存，含释义）。
 */
data class OfflinePiece(
    val id: Int = 0,
    @SerializedName("volume_id") val volumeId: Int = 0,
    val title: String = "",
    @SerializedName("volume_label") val volumeLabel: String = "",
    val sort: Int = 0,
    @SerializedName("page_no") val pageNo: Int = 0,
    val segs: List<OfflineSegment> = emptyList(),
) {
    override fun toString(): String =
        "DjOffPiece(id=$id, volumeId=$volumeId, title=$title, volumeLabel=$volumeLabel, sort=$sort, pageNo=$pageNo, segs=$segs)"
}
