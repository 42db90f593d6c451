/*
 * Bundles the mode, screen, optional axis and end, and end label for one pick.
 */
package com.telriza.app.ui2

internal data class PickRequest(
    val mode: PickMode,
    val screen: String,
    val axis: String?,
    val end: String?,
    val endLabel: String,
)
