/*
 * Seeds the test server with a tutorial column tree and three videos, then checks the list's
 * column tabs, the hand-off to the detail page and the detail's text. The list and detail screens
 * share the chosen video through CurrentVideo: the list writes it when a video is opened and the
 * detail reads it, which is why the detail test sets it directly.
 */
package com.telriza.app.account

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telriza.app.openvideo.CurrentVideo
import com.telriza.app.openvideo.TutorialDetailScreen
import com.telriza.app.openvideo.TutorialListScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.server.TestServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TutorialScreensTest {
    @get:Rule val compose = mainComposeRule()
    private val pushed = mutableListOf<PageId>()
    private val nav = NavActions({ pushed += it }, {}, {}, {}, {}, {}, true, {}, {})

    private fun waitFor(text: String) =
        compose.until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Builds a video row in which only the id, column, title and kind vary; the intro is HTML.
     */
    private fun video(id: Long, cate: Long, title: String, kind: String) = mutableMapOf<String, Any?>(
        "id" to id, "cate_id" to cate, "title" to title, "teacher" to "张老师", "duration" to "03:20", "views" to 12,
        "kind" to kind, "source" to "url", "intro" to "<p>先校准</p>", "play_url" to "http://127.0.0.1:1/v$id.mp4",
        "play_url_type" to "mp4", "vid" to "",
    )

    private fun seed() {
        val server = TestServer.start()
        // Column 3 is the root with parent 0; columns 31 and 32 hang under it with sort 1 and 2.
        server.table("column")[3L] = mutableMapOf<String, Any?>("id" to 3L, "name" to "教程", "parent" to 0)
        server.table("column")[31L] = mutableMapOf<String, Any?>("id" to 31L, "name" to "罗盘入门", "sort" to 1, "parent" to 3)
        server.table("column")[32L] = mutableMapOf<String, Any?>("id" to 32L, "name" to "RTK", "sort" to 2, "parent" to 3)
        server.table("video")[501L] = video(501L, 31L, "认识二十四山", "vod")
        server.table("video")[502L] = video(502L, 32L, "连接 RTK", "vod")
        server.table("video")[503L] = video(503L, 32L, "直播答疑", "live")
    }

    @Test
    fun theListShowsEachColumnsVideosAndOpensOne() {
        seed()
        compose.setContent { TutorialListScreen(nav) }
        waitFor("认识二十四山")
        compose.onNodeWithText("连接 RTK").assertExists()
        // The tab for column 32 reads RTK 1, though that column holds two rows, one of kind live.
        compose.onNodeWithText("RTK 1").performClick()
        // Waiting for column 31's video to disappear proves that the tab switch happened before
        // 502 is looked for.
        compose.until { compose.onAllNodes(hasText("认识二十四山")).fetchSemanticsNodes().isEmpty() }
        waitFor("连接 RTK")
        compose.onNodeWithText("连接 RTK").performClick()
        assertEquals(listOf(PageId.TUTORIAL_DETAIL), pushed)
        assertEquals(502, CurrentVideo.videoId)
    }

    @Test
    fun theDetailShowsTheVideosTextUnderThePlayer() {
        seed()
        CurrentVideo.videoId = 501
        CurrentVideo.videoTitle = "认识二十四山"
        compose.setContent { TutorialDetailScreen(nav) }
        waitFor("张老师 · 12 次观看")
        // The intro's paragraph tags are not shown; only its text is.
        compose.onNodeWithText("先校准").assertExists()
    }
}
