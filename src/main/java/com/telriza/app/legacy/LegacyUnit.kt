/*
 * Immutable name–value pair of strings; either stays null when omitted.
 */
package com.telriza.app.legacy

data class LegacyUnit(
    val unitName: String? = null,
    val unitValue: String? = null
)
