/*
 * Holds one onboarding sub-step: its page, highlight id, coaching text and title.
 */
package com.telriza.app.onboarding

import com.telriza.app.ui2.AppPage

data class OnboardingSubStep(
    val route: AppPage,
    val targetId: String?,
    val coach: String?,
    val title: String
)
