/*
 * Drives the three feedback screens against the test server. A submitted message lands in the
 * server's feedback table and pops the new-feedback page. The list then shows it as awaiting a
 * reply, and tapping it pushes the detail page with its id in AppState. A reply sent from the
 * detail page becomes the thread's last message. A signed-out list offers a login button instead.
 */
package com.telriza.app.account

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.telriza.app.projects.signIn
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.server.TestServer
import com.telriza.app.v4.AppState
import com.telriza.app.v4.FeedbackDetailScreen
import com.telriza.app.v4.FeedbackListScreen
import com.telriza.app.v4.FeedbackNewScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FeedbackScreensTest {
    @get:Rule val compose = mainComposeRule()
    private val pushed = mutableListOf<PageId>()
    private var popped = 0
    /**
     * NavActions records pushed pages and counts pops. The seventh argument is true here and false
     * in the guest test, whose eighth argument counts login requests.
     */
    private val nav = NavActions({ pushed += it }, { popped++ }, {}, {}, {}, {}, true, {}, {})

    private fun waitFor(text: String) =
        compose.until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aSubmittedFeedbackIsListedAndItsThreadTakesAReply() {
        signIn("13900000301")
        val server = TestServer.start()
        // The page is Compose state, so assigning it recomposes setContent with another screen
        // while the sign-in and the server stay the same.
        var page by mutableStateOf(PageId.FEEDBACK_NEW)
        compose.setContent {
            when (page) {
                PageId.FEEDBACK_NEW -> FeedbackNewScreen(nav)
                PageId.FEEDBACK_LIST -> FeedbackListScreen(nav)
                else -> FeedbackDetailScreen(nav)
            }
        }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("罗盘读数跳动")
        compose.onNodeWithText("提交").performClick()
        compose.until { popped == 1 }
        // f is the server's row map for the new feedback, found by its text. The final until reads
        // it again to see the reply the server writes into it.
        val f = server.table("feedback").values.first { it["last_msg"] == "罗盘读数跳动" }

        page = PageId.FEEDBACK_LIST
        waitFor("罗盘读数跳动")
        compose.onNodeWithText("待回复").assertExists()
        compose.onNodeWithText("罗盘读数跳动").performClick()
        assertEquals(listOf(PageId.FEEDBACK_DETAIL), pushed)
        assertEquals((f["id"] as Number).toLong(), AppState.getId())

        page = PageId.FEEDBACK_DETAIL
        waitFor("发送")
        compose.onNode(hasSetTextAction()).performTextInput("换了手机也一样")
        compose.onNodeWithText("发送").performClick()
        waitFor("换了手机也一样")
        compose.until { f["last_msg"] == "换了手机也一样" }
    }

    @Test
    fun signedOutTheListAsksForALoginInstead() {
        var loginAsked = 0
        val guest = NavActions({ pushed += it }, {}, {}, {}, {}, {}, false, { loginAsked++ }, {})
        compose.setContent { FeedbackListScreen(guest) }
        compose.onNodeWithText("登录账号").performClick()
        assertEquals(1, loginAsked)
    }
}
