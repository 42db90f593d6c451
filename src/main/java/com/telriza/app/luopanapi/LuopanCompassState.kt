package com.telriza.app.luopanapi

/** One site photo of a record as the photo screens keep it: its place in the list, id and pictures. */
data class LuopanCompassState(
    val index: Int = 0,
    val id: Long = 0,
    val url: String = "",
    val thumbUrl: String = "",
)
