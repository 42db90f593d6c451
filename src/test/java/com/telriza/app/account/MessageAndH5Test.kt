/*
 * Covers the message centre and the H5 page. Messages seeded in the server's message table are
 * listed, and a message with no msgread row for the user has an unread dot. Opening the list sets
 * UnreadState to zero and writes read rows, so a reopened list shows no dot. The H5 page shows the
 * shared title and pops on its back arrow.
 */
package com.telriza.app.account

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telriza.app.projects.signIn
import com.telriza.app.screens.H5PageScreen
import com.telriza.app.screens.MsgListScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.ShareState
import com.telriza.app.screens.UnreadState
import com.telriza.app.server.TestServer
import app.data.LoginSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MessageAndH5Test {
    @get:Rule val compose = mainComposeRule()
    private var popped = 0
    /**
     * Only pops matter here, so every other action is a no-op.
     */
    private val nav = NavActions({}, { popped++ }, {}, {}, {}, {}, true, {}, {})

    /** Where the title starts: an unread message has the red dot before its title. */
    private fun ComposeContentTestRule.titleX(title: String) = onNodeWithText(title).fetchSemanticsNode().positionInRoot.x

    @Test
    fun theMessageCentreShowsTheMessagesAndMarksThemRead() {
        signIn("13900000321")
        val server = TestServer.start()
        server.table("message")[71L] = mutableMapOf<String, Any?>("id" to 71L, "type" to "cors", "title" to "CORS 账号已开通",
            "content" to "有效期 30 天", "createdAt" to "2026-05-01 09:00")
        server.table("message")[72L] = mutableMapOf<String, Any?>("id" to 72L, "type" to "system", "title" to "系统维护通知",
            "content" to "今晚维护", "createdAt" to "2026-04-01 09:00")
        // Marks message 72 read for the signed-in user, so 71 is the only unread one, matching the
        // unread count of 1 set next.
        server.table("msgread")[990072L] = mutableMapOf<String, Any?>("uid" to LoginSession.getUserId(), "message_id" to 72L)
        UnreadState.setUnread(1)
        var open by mutableStateOf(true)
        compose.setContent { if (open) MsgListScreen(nav) }
        compose.until { compose.onAllNodes(hasText("CORS 账号已开通")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("CORS").assertExists()
        // Titles are compared by their x position: the unread title starts further right because
        // its dot comes first.
        assertTrue(compose.titleX("CORS 账号已开通") > compose.titleX("系统维护通知"))
        assertEquals(0, UnreadState.unread)
        // The read mark reaches the server after the list shows, so it is polled; only this user's
        // row for message 71 counts.
        compose.until { server.table("msgread").values.any { it["message_id"] == 71L && it["uid"] == LoginSession.getUserId() } }

        // Taking the screen out of composition and back makes it load again. Both messages are now
        // read, so both titles start at the same x.
        open = false
        compose.waitForIdle()
        open = true
        compose.until { compose.onAllNodes(hasText("CORS 账号已开通")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(compose.titleX("系统维护通知"), compose.titleX("CORS 账号已开通"))
    }

    @Test
    fun theH5PageShowsTheSharedPageUnderItsTitleAndGoesBack() {
        // The H5 screen takes its URL and title from ShareState, so both are set before composing.
        ShareState.setShareUrl("https://portal.example/luopanapi/legal/privacy")
        ShareState.setShareTitle("隐私政策")
        compose.setContent { H5PageScreen(nav) }
        compose.onNodeWithText("隐私政策").assertExists()
        compose.onNodeWithText("‹").performClick()
        assertEquals(1, popped)
    }
}
