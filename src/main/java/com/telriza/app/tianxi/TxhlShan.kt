/*
 * One entry of part2.shan24; buildBoard keeps both the whole object and its tag.
 */
package com.telriza.app.tianxi

data class TxhlShan(
    val shensha: String = "",
    val tag: String = "",
)
