/*
 * Covers three app-level flows against the test server: the update offer, detection of a session
 * the server has ended, and clearing message state when nobody is logged in. Session checks call
 * recheckSession directly under runBlocking, while the update and account tests compose a screen
 * and poll until its effects appear.
 */
package com.telriza.app.account

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.data.LoginSession
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MembershipManager
import com.telriza.app.projects.signIn
import com.telriza.app.screens.UnreadState
import com.telriza.app.screens.accountScreen
import com.telriza.app.screens.recheckSession
import com.telriza.app.server.TestServer
import com.telriza.app.update.ShowUpdateDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class UpdateAndSessionTest {
    @get:Rule val compose = mainComposeRule()

    @Test
    fun aNewerVersionIsOfferedAndAnOptionalOneCanWait() {
        // Config row 8 offers version 300 with force off, so the dialog shows a later button that
        // dismisses it.
        TestServer.start().table("config")[8L] = mutableMapOf<String, Any?>("versionCode" to 300, "versionName" to "3.0.0",
            "url" to "https://app.example/telriza.apk", "note" to "新增 H5 页", "force" to false)
        compose.setContent { ShowUpdateDialog() }
        compose.until { compose.onAllNodes(hasText("发现新版本")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("v3.0.0").assertExists()
        compose.onNodeWithText("稍后再说").performClick()
        compose.onNodeWithText("发现新版本").assertDoesNotExist()
    }

    @Test
    fun aSessionTheServerEndedIsSeenOnTheNextCheck() {
        signIn("13900000341")
        val repo = LuopanRepository()
        runBlocking { recheckSession(repo) }
        assertEquals(false, MembershipManager.sessionExpired)
        // Logging out through the API ends the server session while the local token stays, so only
        // the next recheck can notice it.
        runBlocking { repo.api.logout() }
        runBlocking { recheckSession(repo) }
        assertEquals(true, MembershipManager.sessionExpired)
    }

    @Test
    fun withNoLoginNoMessageStaysOnScreen() {
        // Clearing the session leaves a blank token, so the account screen takes its not-logged-in
        // path.
        LoginSession.init(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        LoginSession.clear()
        // The stale unread count and popup set here must both be reset by that path.
        UnreadState.setUnread(3)
        UnreadState.setPopup(com.telriza.app.luopanapi.UserMessageDto(id = 1, title = "x"))
        compose.setContent { accountScreen() }
        compose.until { UnreadState.unread == 0 }
        assertNull(UnreadState.popupMessage)
        assertTrue(LoginSession.getToken().isBlank())
    }
}
