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
    private val nav = NavActions({}, {}, {}, { tabs += it }, {}, {}, true, {}, {})

    @Before
    fun store() = OnboardingStore.loadState(ApplicationProvider.getApplicationContext<RtkApp>())

    @Test
    fun theHubStartsTheCoachOfTheTappedStepOnItsFirstPage() {
        compose.setContent { OnboardingHubScreen(nav) }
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
        compose.onNodeWithText("第 2 步 · 连接").assertDoesNotExist()
    }

    @Test
    fun aRewardTheServerRefusesLeavesNothingPending() {
        signIn("13900000331")
        OnboardingStore.pendingReward = true
        compose.setContent { OnboardingRewardGate(nav) }
        compose.until { !OnboardingStore.pendingReward }
        assertFalse(OnboardingStore.rewardClaimedForTest())
    }
}

private fun OnboardingStore.rewardClaimedForTest() = claimed
