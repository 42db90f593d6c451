/*
 * Holds one public column's id, name, sort value and video count, which toString prints under the
 * OvColumn label.
 */
package com.telriza.app.openvideo

// =======================================
// 公共栏目数据
// =======================================
data class VideoColumn(
    val id: Int,
    val name: String,
    val sort: Int,
    val video_count: Int
) {
    override fun toString(): String {
        return "OvColumn(id=$id, name=$name, sort=$sort, video_count=$video_count)"
    }
}
