/*
 * One palace from part2; buildBoard reads only gua and shensha.
 */
package com.telriza.app.tianxi

data class TxhlPalace(
    val gua: String = "",
    val shensha: String = "",
    val tag: String = "",
    val sanshan: List<String> = emptyList(),
)
