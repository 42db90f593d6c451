/*
 * Pairs a used flag with an optional star number, null by default.
 */
package com.telriza.app.xuankong

data class XkReplacementSide(
    val used: Boolean = false,
    val star: Int? = null
)
