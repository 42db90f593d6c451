package com.telriza.app.luopanapi

/**
 * Every field has a default, so Kotlin generates a no-argument constructor.
 */
data class PaipanDlrJu(val n: Int = 0, val text: String = "")
