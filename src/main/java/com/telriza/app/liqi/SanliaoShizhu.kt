/*
 * One shizhu entry of the result, with every field defaulting to empty.
 */
package com.telriza.app.liqi

data class SanliaoShizhu(
    val kjmc: String = "",
    val nianming: String = "",
    val fangwei: String = "",
    val mbjx: String = "",
    val mbjg: String = "",
)
