/*
 * Tests the onboarding flow held in OnboardingStore. The hub starts the tapped stage's coach and
 * switches to tab 0. The coach overlay shows the current step for the page it is composed on and
 * advances it. The last step of the last stage sets pendingReward, ends the coach and returns to
 * tab 0. When the server refuses the reward, the reward gate clears the flag without marking it
 * claimed.
 */
package com.telriza.app.account

import com.telriza.app.RtkApp
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.telriza.app.onboarding.CoachOverlay
import com.telriza.app.onboarding.OnboardingHubScreen
import com.telriza.app.onboarding.OnboardingRewardGate
import com.telriza.app.onboarding.OnboardingStep
import com.telriza.app.onboarding.OnboardingStore
import com.telriza.app.projects.signIn
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule val compose = mainComposeRule()
    private val tabs = mutableListOf<Int>()
    private val pushed = mutableListOf<PageId>()
    /**
     * Tab switches arrive through the fourth argument and page pushes through the first, so the
     * test can record both.
     */
    private val nav = NavActions({ pushed += it }, {}, {}, { tabs += it }, {}, {}, true, {}, {})

    /**
     * Each test loads the store from the app context before reading or changing the coach state.
     */
    @Before
    fun store() = OnboardingStore.loadState(ApplicationProvider.getApplicationContext<RtkApp>())

    @Test
    fun theHubStartsTheCoachOfTheTappedStepOnItsFirstPage() {
        compose.setContent { OnboardingHubScreen(nav) }
        // The CORS entry may lie below the visible part of the list, so the list is scrolled to it
        // before the click.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(OnboardingStep.CORS.title))
        compose.onNodeWithText(OnboardingStep.CORS.title).performClick()
        assertTrue(OnboardingStore.coachActive)
        assertEquals(OnboardingStep.CORS, OnboardingStore.coachStage)
        assertEquals(listOf(0), tabs)
    }

    @Test
    fun theCoachShowsItsStepOnItsPageAndMovesOn() {
        OnboardingStore.startCoach(OnboardingStep.CORS)
        compose.setContent { CoachOverlay(pageName = PageId.LAUNCHER, nav = nav) }
        compose.onNodeWithText("第 1 步 · 连接").assertExists()
        compose.onNodeWithText("下一步").performClick()
        assertEquals(1, OnboardingStore.subIndex)
        assertEquals(listOf(PageId.RTK_CONNECT), pushed)
        // subIndex 1 is the second step; the overlay composed for LAUNCHER does not show it.
        compose.onNodeWithText("第 2 步 · 连接").assertDoesNotExist()
    }

    @Test
    fun theLastStepOfTheLastStageFlagsTheRewardAndOpensTheLauncher() {
        OnboardingStore.resetDone()
        // Every stage but the last is run to its end by calling advanceCoach until it returns
        // true.
        OnboardingStep.values().dropLast(1).forEach { OnboardingStore.startCoach(it); while (!OnboardingStore.advanceCoach()) Unit }
        OnboardingStore.startCoach(OnboardingStep.TOOLS)
        // Five advances on TOOLS reach its sixth step, the one the overlay shows on MINE.
        repeat(5) { OnboardingStore.advanceCoach() }
        compose.setContent { CoachOverlay(pageName = PageId.MINE, nav = nav) }
        compose.onNodeWithText("第 6 步 · 工具").assertExists()
        compose.onNodeWithText("下一步").performClick()
        assertTrue(OnboardingStore.pendingReward)
        assertFalse(OnboardingStore.coachActive)
        assertEquals(listOf(0), tabs)
        // The reward flag and the finished stages are reset, so later tests do not inherit them.
        OnboardingStore.pendingReward = false
        OnboardingStore.resetDone()
    }

    @Test
    fun aRewardTheServerRefusesLeavesNothingPending() {
        signIn("13900000331")
        // The gate is composed with the flag already set, as after the last step, and must clear
        // it once the server answers.
        OnboardingStore.pendingReward = true
        compose.setContent { OnboardingRewardGate(nav) }
        compose.until { !OnboardingStore.pendingReward }
        assertFalse(OnboardingStore.rewardClaimedForTest())
    }
}

/**
 * Gives the assertion read access to the store's claimed value.
 */
private fun OnboardingStore.rewardClaimedForTest() = claimed
