/*
 * Pairs a gua string and a TradSize with nullable star and white Verdicts.
 */
package com.telriza.app.tfdm

data class TfdmEval(
    val gua: String,
    val size: TradSize,
    val star: Verdict?,
    val white: Verdict?,
)
