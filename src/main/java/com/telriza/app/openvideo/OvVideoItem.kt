/*
 * Holds one entry of an open video list, with its category id, title, cover and view count.
 */
package com.telriza.app.openvideo

data class OvVideoItem(
    val id: Int,
    val cate_id: Int,
    val title: String,
    val cover: String?,
    val teacher: String?,
    val duration: String?,
    val views: Int,
    val source: String?,
    val kind: String,
) {
    /**
     * This is declared in the class body, so equals, hashCode, toString and copy ignore it, and it
     * starts empty.
     */
    var cateName: String = ""
}
