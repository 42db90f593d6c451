/*
 * Onboarding reward status; activity defaults to OnboardRewardActivity(), and grant defaults to
 * null.
 */
package com.telriza.app.member

data class OnboardRewardStatus(
    val activity: OnboardRewardActivity = OnboardRewardActivity(),
    private val eligible: Boolean = false,
    val claimed: Boolean = false,
    private val claimedAt: String? = null,
    val grant: OnboardRewardGrant? = null,
)
