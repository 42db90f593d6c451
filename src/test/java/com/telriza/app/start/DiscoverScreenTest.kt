/*
 * Checks that the discover screen loads help titles from the server. A help row is put straight
 * into TestServer's help table. The test then idles the main looper until the title appears. It
 * asserts that the built-in questions are gone and that tapping the title opens the help centre
 * page.
 */
package com.telriza.app.start

import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.telriza.app.screens.DiscoverScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.server.TestServer
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class DiscoverScreenTest {
    /**
     * The rule is built on Dispatchers.Main, and the screen loads its titles asynchronously, so
     * the wait below idles the main looper.
     */
    @get:Rule val compose = createComposeRule(Dispatchers.Main)
    private val pushed = mutableListOf<PageId>()
    /**
     * Only pushes are recorded; the logged-in flag is false here.
     */
    private val nav = NavActions({ pushed += it }, {}, {}, {}, {}, {}, false, {}, {})

    @Test
    fun theFaqShowsTheServersHelpTitlesAndOpensTheHelpCentre() {
        // The row is keyed by its id, 7L, in the server's help table; only its title is checked on
        // screen.
        TestServer.start().table("help")[7L] = mutableMapOf<String, Any?>(
            "id" to 7L, "title" to "基站信号弱怎么办", "content" to "换个开阔处", "published_at" to "2026-03-01 10:00:00",
        )
        compose.setContent { DiscoverScreen(nav) }
        // Loops, idling the main looper, until the fetched title shows or 10 seconds pass.
        compose.waitUntil(10000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText("基站信号弱怎么办")).fetchSemanticsNodes().isNotEmpty()
        }
        // The server's title replaces the built-in questions.
        compose.onAllNodes(hasText("放线精度受哪些因素影响?")).assertCountEquals(0)
        compose.onNodeWithText("基站信号弱怎么办").performScrollTo().performClick()
        assertEquals(listOf(PageId.HELP_CENTER), pushed)
    }
}
