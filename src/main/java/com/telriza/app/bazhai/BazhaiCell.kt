package com.telriza.app.bazhai

/** Per-direction cell in the Bazhai chart. */
data class BazhaiCell(
    val gua: String = "",
    val direction: String = "",
    val degreeRange: String = "",
    val group: String = "",
    val star: String = "",
    val quality: String = "",
    val level: String = "",
    val meaning: String = "",
    val score: Int = 0,
)
