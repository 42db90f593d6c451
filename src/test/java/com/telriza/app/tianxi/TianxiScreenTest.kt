package com.telriza.app.tianxi

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telriza.app.projects.signIn
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.TianxiMainScreen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TianxiScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun chartShowsTheServersAnswerForTheYear() {
        signIn("13900000401")
        compose.setContent { TianxiMainScreen(NavActions({}, {}, {}, {}, {}, {}, true, {}, {})) }
        compose.onNodeWithText("排盘").performClick()
        // the replacement server holds no key for the encrypted hongluan content and says so
        compose.waitUntil(5000) { compose.onAllNodes(hasText("此分析不由替代服务器提供")).fetchSemanticsNodes().isNotEmpty() }
    }
}
