/*
 * Runs the first-visit onboarding once: it pushes the onboarding page, pauses, then opens the
 * first step not yet done.
 */
package com.telriza.app.screens

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.onboarding.OnboardingStep
import com.telriza.app.onboarding.openStep
import kotlinx.coroutines.delay

/** 新手引导入场：需要时记下已展示、压入引导页，停 1.1s 后进入第一个未完成的步骤。 */
suspend fun onboardingNavJob(stack: SnapshotStateList<PageId>, nav: NavActions) {
    if (!com.telriza.app.onboarding.OnboardingStore.isFirstVisit()) return
    // The visit is marked as seen before the pause, so leaving during the delay still counts as
    // having seen onboarding.
    com.telriza.app.onboarding.OnboardingStore.markFirstSeen()
    stack.add(PageId.ONBOARD)
    delay(1100)
    // The completed set is read after the pause, in declaration order of OnboardingStep. If every
    // step is done, nothing opens.
    val done = com.telriza.app.onboarding.OnboardingStore.done
    OnboardingStep.values().firstOrNull { it !in done }?.let { nav.openStep(it) }  // 进入第一个未完成的步骤
}
