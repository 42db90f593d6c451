/*
 * Process-wide mutable holder for the selected video's id, title and cover.
 */
package com.telriza.app.openvideo

// =======================================
// 当前选中的视频信息
// =======================================
object CurrentVideo {
    var videoId: Int = 0
    var videoTitle: String = ""
    var videoCover: String? = ""
}
