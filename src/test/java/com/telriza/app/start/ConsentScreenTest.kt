/*
 * Checks the first-run consent screen. Declining once only shows a warning with an exit button and
 * leaves the activity running. Agreeing invokes the callback. The exit button finishes the
 * activity. The privacy link opens the policy page in place, and its back button returns to the
 * consent view.
 */
package com.telriza.app.start

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.telriza.app.ui.ConsentScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ConsentScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun declineWarnsFirstAndLeavesOnTheSecondTapWhileAgreeCallsBack() {
        var consented = 0
        compose.setContent { ConsentScreen { consented++ } }
        // The first decline only reveals the exit button; the activity is not finishing yet.
        compose.onNodeWithText("不同意").performClick()
        compose.onNodeWithText("退出应用").assertExists()
        assertFalse(compose.activity.isFinishing)
        // Agree still works after a decline, and the callback runs exactly once.
        compose.onNodeWithText("同意并继续").performClick()
        assertEquals(1, consented)
        compose.onNodeWithText("退出应用").performClick()
        // Only the explicit exit button finishes the host activity.
        assertTrue(compose.activity.isFinishing)
    }

    @Test
    fun thePrivacyLinkOpensThePolicyPageAndBackReturns() {
        compose.setContent { ConsentScreen {} }
        compose.onNodeWithText("《隐私政策》").performScrollTo().performClick()
        compose.onNodeWithText("隐私政策").assertExists()
        // The back arrow on the policy page returns to the consent view, where the agree button
        // exists again.
        compose.onNodeWithText("‹").performClick()
        compose.onNodeWithText("同意并继续").assertExists()
    }
}
