/*
 * Immutable entry for one segment: mountain, jian and ganzhi labels plus its degStart–degEnd span.
 */
package com.telriza.app.liqi

data class Fenjin(
    val mountain: String,
    val jian: String,
    val ganzhi: String,
    val degStart: Double,
    val degEnd: Double
)
