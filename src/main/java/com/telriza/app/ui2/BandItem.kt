/*
 * Holds one item's text fields and its on flag; top may be null.
 */
package com.telriza.app.ui2

internal data class BandItem(
    val top: String?, val sub: String, val gan: String, val ganWx: String,
    val zhi: String, val zhiWx: String, val on: Boolean,
)
