/*
 * Checks the mine tab's actions in both logged-in states. A NavActions instance records each
 * callback as a string, so the test can assert on the exact order. When logged out, the tab offers
 * login and opens account pages. When logged in, it offers logout.
 */
package com.telriza.app.start

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.telriza.app.screens.MineScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MineScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val calls = mutableListOf<String>()
    /**
     * Records the push, logout and login callbacks by name, in call order, and sets the logged-in
     * flag; the remaining callbacks do nothing.
     */
    private fun nav(loggedIn: Boolean) = NavActions(
        { calls.add("push $it") }, {}, {}, {}, {}, { calls.add("logout") }, loggedIn, { calls.add("login") }, {},
    )

    @Test
    fun loggedOutAsksForLoginAndOpensTheAccountPages() {
        compose.setContent { MineScreen(nav(false)) }
        compose.onNodeWithText("登录 / 注册").performClick()
        compose.onNodeWithText("个人资料").performClick()
        // Login comes first and then the profile push; no other callback runs.
        assertEquals(listOf("login", "push ${PageId.PROFILE}"), calls)
    }

    @Test
    fun theSignedInUserCanLogOut() {
        compose.setContent { MineScreen(nav(true)) }
        compose.onNodeWithText("退出登录").performScrollTo().performClick()
        // The logout entry calls only the logout callback.
        assertEquals(listOf("logout"), calls)
    }
}
