/*
 * What the onboarding hub and its reward gate (OnboardingHubScreenKt.kt) call, under the names
 * they use: the store's reward state, the reward calls of the repository, the navigation they
 * take, and the few colours and fields they read beside the shared ones.
 */
package com.telriza.app.onboarding

import androidx.compose.ui.graphics.Color
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MembershipStatus
import com.telriza.app.member.OnboardRewardGrant
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.ui2.AppColors

fun NavActions.isLoggedIn() = loggedIn
val NavActions.onBack: () -> Unit get() = pop
fun NavActions.openMember() = push(PageId.MEMBER_CENTER)

val OnboardingStore.doneSteps: Set<OnboardingStep> get() = done
val OnboardingStore.rewardClaimed: Boolean get() = claimed
/** Setting the expiry of a claimed reward records the claim with it. */
var OnboardingStore.rewardExpiry: String?
    get() = claimedExpire
    set(value) { markClaimed(value) }
val OnboardingStore.rewardName: String get() = getRewardLabel()
val OnboardingStore.rewardTier: String get() = rewardLevel
fun OnboardingStore.resetProgress() = resetDone()
fun OnboardingStore.setActiveStep(step: OnboardingStep) = startCoach(step)
fun OnboardingStore.syncReward(expire: String?, claimed: Boolean) = updateClaim(expire, claimed)

private var boundUser: String? = null

/** Another account signing in on this device starts from no claimed reward until the server says. */
fun OnboardingStore.bindUser(userId: String) {
    if (boundUser != null && boundUser != userId) updateClaim(null, false)
    boundUser = userId
}

val OnboardRewardGrant.expireAt: String? get() = expire
val MembershipStatus.memberships get() = grants
val OnboardingStep.number: Int get() = index

val AppColors.iconBg: Color get() = goldBg
val AppColors.inkSecondary: Color get() = ink2
val AppColors.success: Color get() = stateOk
val AppColors.pending: Color get() = ink4

suspend fun LuopanRepository.onboardStatus() = call { api.getOnboardingRewardStatus() }
suspend fun LuopanRepository.claimOnboard() = call { api.claimOnboardingReward() }
val com.telriza.app.member.MGrant.expireAt: String? get() = endsAt
