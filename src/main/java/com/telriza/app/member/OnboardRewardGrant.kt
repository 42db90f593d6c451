/*
 * Holds a granted level and day count, plus an optional expiry string.
 */
package com.telriza.app.member

data class OnboardRewardGrant(
    val level: String = "SVIP",
    val days: Int = 90,
    val expire: String? = null,
)
