package com.telriza.app.bazhai

/** Owner data in a Bazhai result. */
data class BazhaiOwner(
    val year: Int = 0,
    val gender: String = "",
    val number: Int = 0,
    val gua: String = "",
    val group: String = "",
)
