/*
 * Runs the SMS login end to end against TestServer. The test sends a code and waits for the server
 * to record it. It then tries a wrong code before ticking the agreement, and again after ticking
 * it. Finally it enters the real code and checks that the session and phone are stored. Because
 * the server replies on another thread in real time, a local polling helper sleeps and waits for
 * idle instead of relying on compose synchronisation alone. The last step taps the WeChat button
 * with WeChat absent and expects a toast.
 */
package com.telriza.app.start

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.data.AppPrefs
import app.data.LoginSession
import com.telriza.app.server.TestServer
import com.telriza.app.ui.LoginScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule val compose = createComposeRule()

    // the replacement server answers on another thread, in real time
    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 10 seconds, sleeping 20 ms and letting compose settle between checks,
        // then asserts the condition so a timeout fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); compose.waitForIdle() }
        assertTrue(done())
    }

    @Test
    fun theCodeTheServerSentSignsInAfterAWrongOneIsRefused() {
        val server = TestServer.start()
        AppPrefs.isPrivacyConsented = true // login comes after the consent page
        val phone = "13900005678"
        var loggedIn = 0
        compose.setContent { LoginScreen(onLoggedIn = { loggedIn++ }, onBack = {}) }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(phone)
        compose.onNodeWithText("发送验证码").performClick()
        // The code only exists once the server has handled the send request, so the test waits for
        // it before typing.
        waitFor { server.smsCode(phone) != null }

        // the agreement must be ticked first
        fields[1].performTextInput(if (server.smsCode(phone) == "000000") "111111" else "000000")
        compose.onNodeWithText("登录").performScrollTo().performClick()
        // Logging in without the agreement ticked is refused with a toast before any server call.
        assertEquals("请先阅读并同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast())
        // Matches nodes with no text at all, which picks out the bare checkbox next to the
        // agreement label.
        val noText = SemanticsMatcher("no text") { !it.config.contains(SemanticsProperties.Text) && !it.config.contains(SemanticsProperties.EditableText) }
        compose.onNode(hasClickAction() and noText and hasAnySibling(hasText("阅读并同意"))).performScrollTo().performClick()
        compose.onNodeWithText("登录").performScrollTo().performClick()
        // With the agreement ticked the wrong code reaches the server, which rejects it, and no
        // session is saved.
        waitFor { compose.onAllNodesWithText("验证码错误").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(LoginSession.get())

        // The fields are looked up again so the clearance and new input act on the current code
        // field.
        compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(server.smsCode(phone))
        compose.onNodeWithText("登录").performScrollTo().performClick()
        // The onLoggedIn callback fires only after the server accepts the code, so the test waits
        // for it.
        waitFor { loggedIn > 0 }
        assertTrue(LoginSession.get())
        assertEquals(phone, UserSession.phone())

        // WeChat login goes through the SDK: without WeChat on the phone it says so and stays
        compose.onNodeWithText("微").performClick()
        // The WeChat button is labelled with a single character; without WeChat installed it only
        // shows a toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
    }
}
