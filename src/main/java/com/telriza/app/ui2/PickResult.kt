/*
 * Bundles a PickPoint with its screen string and nullable axis and end strings.
 */
package com.telriza.app.ui2

internal data class PickResult(
    val screen: String,
    val axis: String?,
    val end: String?,
    val point: PickPoint,
)
