/*
 * The shuanglong section of the result, with id defaulting to 0.
 */
package com.telriza.app.liqi

data class SanliaoShuanglong(
    val id: Int = 0,
    val qixian: String = "",
    val kjmc: String = "",
    val mbjx: String = "",
    val mbjg: String = "",
)
