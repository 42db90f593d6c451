/*
 * Launches MainActivity and checks its start-up routing. The first start shows consent and later
 * starts skip it because the flag in AppPrefs is kept. Requests from PendingNavigation open pages
 * that the back dispatcher then unwinds one step at a time. An expired session logs the user out.
 * An "open_tab" intent extra selects the mine tab. These tests drive the real activity through
 * ActivityScenario, with an empty compose rule attached to whatever the activity sets as content.
 */
package com.telriza.app.start

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.data.AppPrefs
import app.data.LoginSession
import com.telriza.app.MainActivity
import com.telriza.app.auth.LoginEntity
import com.telriza.app.member.MembershipManager
import com.telriza.app.screens.PageId
import com.telriza.app.screens.PendingNavigation
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theFirstStartAsksForConsentThenShowsTheTabs() {
        // No consent flag is set before this launch, so the consent page shows first.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("同意并继续").performClick()
            assertTrue(AppPrefs.isPrivacyConsented)
            compose.onAllNodesWithText("项目").onFirst().assertExists()
            compose.onAllNodesWithText("我的").onFirst().performClick()
            compose.onNodeWithText("登录 / 注册").assertExists()
        }
        // the consent is kept: the next start goes straight to the tabs
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("同意并继续").assertDoesNotExist()
            compose.onAllNodesWithText("项目").onFirst().assertExists()
        }
    }

    @Test
    fun theAllPagesIndexOpensAPageAndBackReturnsStepByStep() {
        AppPrefs.isPrivacyConsented = true
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            // The request is made after the activity is idle, so the index opens from inside the
            // running app.
            PendingNavigation.request(PageId.ALL_INDEX)
            compose.onNodeWithText(PageId.MINE.title).performClick()
            compose.onNodeWithText("登录 / 注册").assertExists()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // The index heading counts one less than the number of PageId entries; back from the
            // mine page returns to it.
            compose.onNodeWithText("全部 V4 页面 (${PageId.entries.size - 1})").assertExists()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // A second back closes the index and leaves the tabs showing.
            compose.onNodeWithText("全部 V4 页面 (${PageId.entries.size - 1})").assertDoesNotExist()
            compose.onAllNodesWithText("项目").onFirst().assertExists()
        }
    }

    @Test
    fun anExpiredSessionLogsOutAndAsksForLogin() {
        AppPrefs.isPrivacyConsented = true
        // A saved token pair makes the app start signed in.
        LoginSession.save(LoginEntity("token-1", "refresh-1"))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            // Setting this flag while running must clear the saved session and show the SMS login
            // screen.
            MembershipManager.sessionExpired = true
            compose.onNodeWithText("发送验证码").assertExists()
            assertFalse(LoginSession.get())
        }
    }

    @Test
    fun openTabMineOpensTheMineTab() {
        AppPrefs.isPrivacyConsented = true
        // The "open_tab" extra with "mine" makes the launch land on the mine tab.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("open_tab", "mine")
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.onNodeWithText("登录 / 注册").assertExists()
        }
    }
}
