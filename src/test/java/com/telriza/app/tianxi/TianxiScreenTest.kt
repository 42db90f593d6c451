/*
 * Signs in, shows the tianxi main screen and charts two years in turn. Each time it replaces the
 * year and waits up to 5 s for that year's stem-branch name to appear anywhere on screen.
 */
package com.telriza.app.tianxi

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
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
        // By (year − 4) mod 10 and mod 12, 2024 gives 0 and 4, which is 甲辰, and 1984 gives 0 and
        // 0, which is 甲子.
        for ((year, ganzhi) in listOf("2024" to "甲辰年", "1984" to "甲子年")) {
            compose.onNodeWithText("年份").performTextReplacement(year)
            compose.onNodeWithText("排盘").performClick()
            compose.waitUntil(5000) { compose.onAllNodes(hasText(ganzhi, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
