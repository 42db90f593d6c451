/*
 * Carries reward settings with defaults: disabled, level "SVIP", 90 days, and empty window and
 * note.
 */
package com.telriza.app.member

data class OnboardRewardActivity(
    val enabled: Boolean = false,
    val level: String = "SVIP",
    val days: Int = 90,
    val start: String = "",
    val end: String = "",
    val note: String = "",
)
