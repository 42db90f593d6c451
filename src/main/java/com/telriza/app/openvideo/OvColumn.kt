/*
 * Holds one column; fetchVideosForColumns skips any column whose video_count is not positive.
 */
package com.telriza.app.openvideo

data class OvColumn(val id: Int, val name: String, val sort: Int, val video_count: Int)
