package com.telriza.app.bazhai

/** Per-room analysis entry. */
data class BazhaiRoom(
    val key: String = "",
    val gua: String = "",
    val star: String = "",
    val quality: String = "",
    val level: String = "",
    val score: Int = 0,
)
