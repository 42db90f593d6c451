package com.telriza.app.account

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.telriza.app.help.HelpArticleScreen
import com.telriza.app.help.HelpBlockDto
import com.telriza.app.help.HelpCenterScreen
import com.telriza.app.help.HelpImageViewerScreen
import com.telriza.app.help.HelpViewerState
import com.telriza.app.help.toDocument
import com.telriza.app.help.HelpArticleDto
import com.telriza.app.help.HelpMediaDto
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.server.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class HelpScreensTest {
    @get:Rule val compose = mainComposeRule()
    private val pushed = mutableListOf<PageId>()
    private var popped = 0
    private val nav = NavActions({ pushed += it }, { popped++ }, {}, {}, {}, {}, true, {}, {})

    private fun waitFor(text: String) =
        compose.until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun seedArticle() {
        // Article 41 is put straight into the server's table with two media entries and two
        // blocks. Each media entry has a size, a thumbnail, an original and a caption. The blocks
        // are a text block and then a picture block with i = 1.
        TestServer.start().table("help")[41L] = mutableMapOf<String, Any?>(
            "id" to 41L, "title" to "如何校准罗盘", "content" to "手机远离金属", "published_at" to "2026-03-01 10:00:00",
            "media" to listOf(
                mapOf("id" to 1, "w" to 1200, "h" to 900, "thumb" to "http://127.0.0.1:1/a_t.jpg", "orig" to "http://127.0.0.1:1/a.jpg", "caption" to "画八字"),
                mapOf("id" to 2, "w" to 800, "h" to 800, "thumb" to "http://127.0.0.1:1/b_t.jpg", "orig" to "http://127.0.0.1:1/b.jpg", "caption" to "平放"),
            ),
            "blocks" to listOf(mapOf("t" to "txt", "v" to "先打开罗盘页"), mapOf("t" to "img", "i" to 1)),
        )
    }

    @Test
    fun theHelpCentreListsTheArticlesAndOpensOne() {
        seedArticle()
        compose.setContent { HelpCenterScreen(nav) }
        waitFor("如何校准罗盘")
        compose.onNodeWithText("如何校准罗盘").performClick()
        assertEquals(listOf(PageId.HELP_ARTICLE), pushed)
        assertEquals(41L, HelpViewerState.getArticleId())
    }

    @Test
    fun anArticleShowsItsPicturesAndOpensOneInTheViewer() {
        seedArticle()
        HelpViewerState.setArticleId(41L)
        compose.setContent { HelpArticleScreen(nav) }
        waitFor("如何校准罗盘")
        // The date line shows only the day part of published_at, without the time of day.
        compose.onNodeWithText("更新于 2026-03-01").assertExists()
        compose.onNodeWithText("▲ 画八字").assertExists()
        // The clickable node at index 1 is tapped. The viewer gets both originals in media order,
        // not just the tapped one, and starts at 0.
        compose.onAllNodes(hasClickAction())[1].performClick()
        assertEquals(listOf(PageId.HELP_IMAGE_VIEWER), pushed)
        assertEquals(listOf("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg"), HelpViewerState.getViewerImages())
        assertEquals(0, HelpViewerState.getViewerStart())
    }

    @Test
    fun theViewerStartsAtTheTappedPictureAndClosesWithNone() {
        HelpViewerState.setViewerImages(listOf("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg"))
        HelpViewerState.setViewerStart(1)
        compose.setContent { HelpImageViewerScreen(nav) }
        // Start index 1 is shown one-based, as the second of two.
        compose.onNodeWithText("2 / 2").assertExists()
        compose.onNodeWithText("✕").performClick()
        assertEquals(1, popped)
    }

    @Test
    fun aSwipeOnThePictureTurnsToTheNextOne() {
        HelpViewerState.setViewerImages(listOf("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg"))
        HelpViewerState.setViewerStart(0)
        compose.setContent { HelpImageViewerScreen(nav) }
        // A left swipe from index 0 turns forward, so the counter reaches the second of two;
        // waitFor polls until it shows.
        compose.onRoot().performTouchInput { swipeLeft() }
        waitFor("2 / 2")
    }

    @Test
    fun aPictureBlockPointsAtItsMediaAndATextBlockAtNone() {
        // A picture block's index counts into the media list from 0. Index 0 gives the only
        // medium, whose mid becomes the section image. Index 3 is past a list of one and gives no
        // section, and a text block gives none either.
        val doc = HelpArticleDto(media = listOf(HelpMediaDto(w = 10, h = 5, mid = "m.jpg"))).toDocument()
        assertEquals("m.jpg", doc.sectionOf(HelpBlockDto("img", null, 0))!!.image)
        assertNull(doc.sectionOf(HelpBlockDto("img", null, 3)))
        assertNull(doc.sectionOf(HelpBlockDto("txt", "x", 0)))
    }
}
