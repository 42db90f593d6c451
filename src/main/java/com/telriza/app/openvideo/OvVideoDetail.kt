/*
 * Holds the full record of one open video, including its play URL and URL type, optional vid, play
 * auth and region, and an auth error that defaults to null.
 */
package com.telriza.app.openvideo

data class OvVideoDetail(
    val id: Int,
    val cate_id: Int,
    val title: String,
    val intro: String?,
    val cover: String?,
    val teacher: String?,
    val duration: String?,
    val views: Int,
    val source: String,
    val play_url: String,
    val play_url_type: String,
    val vid: String?,
    val play_auth: String?,
    val region: String?,
    val auth_error: String? = null,
)
