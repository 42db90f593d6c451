/*
 * Holds three text values for one palace, each empty by default.
 */
package com.telriza.app.luopanapi

data class PaipanDlrPalace(
    val di: String = "",
    val shen: String = "",
    val jiang: String = "",
)
