/*
 * Pairs an optional root with its column list, printed as OvColumnsData.
 */
package com.telriza.app.openvideo

data class VideoColumnsData(
    val root: VideoColumnsRoot?,
    val columns: List<VideoColumn>
) {
    override fun toString(): String {
        return "OvColumnsData(root=$root, columns=$columns)"
    }
}
