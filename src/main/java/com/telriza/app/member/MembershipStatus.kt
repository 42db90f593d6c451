/*
 * Holds the user's membership state; MembershipManager stores it and takes the current tier from
 * effectiveTier, which defaults to lowercase "register", unlike "VIP" and "SVIP".
 */
package com.telriza.app.member

import com.telriza.app.member.MGrant as MembershipGrant

data class MembershipStatus(
    val userId: String = "",
    val effectiveTier: String = "register",
    val grants: List<MembershipGrant> = emptyList(),
    val regGiftGranted: Boolean = false,
    val regGiftFresh: Boolean = false,
    val regGiftDays: Int = 0,
    val trialClaimed: Boolean = false,
    val trialEndsAt: String? = null,
    val cors: MCorsBal? = null,
    val bundle: String = "",
    val bundleName: String = ""
)
