/*
 * Drives the profile and phone-change screens against the in-process test server, checking both
 * the rendered text and the server's user rows. Each test signs in a number, sets a screen as
 * content, then alternates UI actions with until-polls that idle the main looper, because saves
 * and SMS requests finish asynchronously. Navigation is observed through the NavActions callbacks,
 * which record pushed pages and count back presses.
 */
package com.telriza.app.account

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.data.LoginSession
import com.telriza.app.projects.signIn
import com.telriza.app.screens.MineScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.server.TestServer
import com.telriza.app.ui2.PhoneChangeScreen
import com.telriza.app.ui2.ProfileScreen
import com.telriza.app.ui2.maskPhone
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    @get:Rule val compose = mainComposeRule()
    private val pushed = mutableListOf<PageId>()
    private var popped = 0
    /**
     * The first callback records each pushed page and the second counts back navigations; the
     * other arguments do nothing here.
     */
    private val nav = NavActions({ pushed += it }, { popped++ }, {}, {}, {}, {}, true, {}, {})

    private fun waitFor(text: String) = compose.until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Returns the server's user row for that phone; first throws if no row matches, so call it
     * only after signIn has created the account.
     */
    private fun user(phone: String) = TestServer.start().table("user").values.first { it["phone"] == phone }

    @Test
    fun theProfileSavesANewNicknameAndOpensThePhoneChange() {
        signIn("13900000311")
        compose.setContent { ProfileScreen(nav) }
        // The bound number is shown as its first three digits, four stars and its last four, so
        // this waits for the session's phone to load.
        waitFor("139 **** 0311")
        compose.onNodeWithText("昵称").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("青松")
        compose.onNodeWithText("保存").performClick()
        // Polls the server row rather than the screen, so the nickname is proven saved remotely
        // before the UI is checked for it.
        compose.until { user("13900000311")["nickname"] == "青松" }
        waitFor("青松")
        compose.onNodeWithText("手机号").performClick()
        assertEquals(listOf(PageId.PHONE_CHANGE), pushed)
    }

    @Test
    fun thePhoneChangesWithTheCodeSentToTheNewNumber() {
        signIn("13900000312")
        val server = TestServer.start()
        // Fetched before the change; the later assertion relies on the server updating this same
        // row map in place.
        val u = user("13900000312")
        var mine by mutableStateOf(false)
        // Flipping mine swaps the content to the account page in the same composition, to check
        // that it rereads the new number.
        compose.setContent { if (mine) MineScreen(nav) else PhoneChangeScreen(nav) }
        waitFor("139 **** 0312")
        // Field 0 takes the new number and field 1 the code; the wait below passes only once a
        // code exists for the new number.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("13900000313")
        compose.onNodeWithText("获取验证码").performClick()
        compose.until { server.smsCode("13900000313") != null }
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(server.smsCode("13900000313"))
        compose.onNodeWithText("确认更换").performClick()
        compose.until { popped == 1 }
        assertEquals("13900000313", u["phone"])
        mine = true
        waitFor("尾号0313")
    }

    @Test
    fun aNumberAnotherAccountHoldsIsRefused() {
        // Two accounts exist and the second sign-in is the active session, as the masked number
        // ending 0315 confirms.
        signIn("13900000314")
        signIn("13900000315")
        val server = TestServer.start()
        compose.setContent { PhoneChangeScreen(nav) }
        waitFor("139 **** 0315")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("13900000314")
        compose.onNodeWithText("获取验证码").performClick()
        compose.until { server.smsCode("13900000314") != null }
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(server.smsCode("13900000314"))
        compose.onNodeWithText("确认更换").performClick()
        // After the refusal the screen must stay open, and neither the server row nor the local
        // session may take the other account's number.
        waitFor("该手机号已被其他账号绑定")
        assertEquals(0, popped)
        assertEquals("13900000315", user("13900000315")["phone"])
        assertEquals("13900000315", LoginSession.getPhone())
    }

    @Test
    fun onlyAnElevenDigitNumberIsMasked() {
        // Eleven digits split as 3, four stars, 4; a blank string maps to the unbound label and
        // any other length comes back unchanged.
        assertEquals("138 **** 5678", maskPhone("13812345678"))
        assertEquals("未绑定", maskPhone(" "))
        assertEquals("+8613812345678", maskPhone("+8613812345678"))
    }
}
