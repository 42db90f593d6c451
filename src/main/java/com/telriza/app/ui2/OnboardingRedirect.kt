/*
 * Runs onboarding only on the first visit: it records the visit, adds the onboarding page, waits
 * 1100 ms, then opens the first unfinished step.
 */
package com.telriza.app.ui2

import D0.u_2
import com.telriza.app.onboarding.OnboardingStep
import com.telriza.app.onboarding.OnboardingStore
import com.telriza.app.onboarding.handleStepClick
import kotlinx.coroutines.delay

internal suspend fun OnboardingOnce(stack: u_2<AppPage>, nav: NavActions) {
    if (!OnboardingStore.isFirstVisit()) return
    OnboardingStore.markFirstSeen()
    stack.add(AppPage.ONBOARD)
    delay(1100)
    // Jump straight to the first onboarding step that is not done yet.
    val done = OnboardingStore.done
    // If every step is already in done, firstOrNull yields null and no step opens.
    OnboardingStep.values().firstOrNull { it !in done }?.let { next ->
        handleStepClick(nav, next)
    }
}
