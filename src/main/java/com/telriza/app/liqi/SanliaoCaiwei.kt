/*
 * Immutable record: an integer id defaulting to 0, five strings defaulting to empty.
 */
package com.telriza.app.liqi

data class SanliaoCaiwei(
    val id: Int = 0,
    val kjmc: String = "",
    val fang: String = "",
    val zi: String = "",
    val mbjx: String = "",
    val mbjg: String = ""
)
