/*
 * Gson-mapped segment of a piece. seg_id and page_no map to camelCase fields, and the defaults
 * turn missing keys into empty strings or zero.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName

/**
 * 离线篇目中的一个段落：段 id、正文、释义与页码。
 */
data class OfflineSegment(
    @SerializedName("seg_id") val segId: String = "",
    val text: String = "",
    val explain: String = "",
    @SerializedName("page_no") val pageNo: Int = 0,
) {
    override fun toString(): String =
        "DjOffSeg(segId=$segId, text=$text, explain=$explain, pageNo=$pageNo)"
}
