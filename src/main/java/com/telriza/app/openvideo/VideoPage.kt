/*
 * Holds one page of video items with the total, page number and size; the defaults give an empty
 * first page of 20.
 */
package com.telriza.app.openvideo

// =======================================
// 公共分页数据
// =======================================
data class VideoPage(

    val list: List<VideoItem> = emptyList(),
    val total: Int = 0,
    val page: Int = 1,
    val size: Int = 20
) {
    override fun toString(): String {
        return "OvVideoPage(list=$list, total=$total, page=$page, size=$size)"
    }
}
