/*
 * Covers the dianji channel, detail, search, offline, notes and history screens. Each is composed
 * on its own over TestServer, seeded with one category, one book and two chapters in the same
 * volume. One test drives MainScreen across tabs instead. The screens hand off through
 * ReaderState: a click writes the book, piece or search landing into it and pushes a PageId, which
 * the tests read back from the pushed list. Note and progress tests first write through
 * DianjiRepository, and signIn decides whose notes a screen shows.
 */
package com.telriza.app.dianji

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.telriza.app.ToggleSetterAction
import com.telriza.app.account.mainComposeRule
import com.telriza.app.account.until
import com.telriza.app.screens.MainScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.PendingNavigation
import com.telriza.app.screens.mineTabIndex
import com.telriza.app.projects.signIn
import com.telriza.app.server.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DianjiScreensTest {
    @get:Rule
    val compose = mainComposeRule()

    private val pushed = mutableListOf<PageId>()
    /**
     * Only pushes are recorded; pops are ignored.
     */
    private val nav = NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, true, {}, {})

    private fun waitFor(text: String) =
        compose.until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Before
    fun seed() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        ProgressStore.init(ctx); OfflineStore.init(ctx); PendingStore.init(ctx)
        // Each line of a chapter's content becomes its own segment, so 五行 sits in 8012's second
        // segment, 8012-2.
        TestServer.start().seed(
            """{"bookcate": [{"id": 31, "name": "地理"}],
                "book": [{"id": 801, "title": "青囊经", "author": "黄石公", "cate": 31}],
                "chapter": [{"id": 8011, "book": 801, "sort": 1, "title": "上卷", "volume_id": 1, "volume_label": "卷上", "content": "天尊地卑\n阳奇阴偶"},
                            {"id": 8012, "book": 801, "sort": 2, "title": "中卷", "volume_id": 1, "volume_label": "卷上", "content": "天有五星\n地有五行"}]}"""
        )
    }

    @Test
    fun theChannelShelvesTheBooksAndOpensOne() {
        compose.setContent { DianjiChannelScreen(nav) }
        waitFor("黄石公")
        compose.onNodeWithText("青囊经").performClick()
        assertEquals(listOf(PageId.DIANJI_DETAIL), pushed)
        assertEquals(801, ReaderState.bookId)
    }

    @Test
    fun theDetailListsTheVolumeAndStartsAtItsFirstPiece() {
        // A piece id of 0 leaves the detail screen to start at the volume's first piece, 8011.
        ReaderState.bookId = 801; ReaderState.pieceId = 0; ReaderState.volumeId = 0
        compose.setContent { DianjiDetailScreen(nav) }
        waitFor("中卷")
        compose.onNodeWithText("开始阅读").performClick()
        assertEquals(listOf(PageId.DIANJI_READ), pushed)
        assertEquals(8011, ReaderState.pieceId)
    }

    @Test
    fun aSearchHitOpensTheReaderAtItsSegment() {
        // A book id of 0 with SearchScope.ALL searches every book for 五行, which has one hit.
        ReaderState.bookId = 0; ReaderState.searchScope = SearchScope.ALL; ReaderState.searchKeyword = "五行"
        compose.setContent { DianjiSearchScreen(nav) }
        waitFor("找到 1 条")
        compose.onNodeWithText("查阅 ›").performClick()
        assertEquals(listOf(PageId.DIANJI_READ), pushed)
        assertEquals(8012, ReaderState.pieceId)
        // The landing query pairs the hit's segment id with the keyword, for the reader to jump
        // to.
        assertEquals("8012-2" to "五行", ReaderState.takeLandQuery())
    }

    @Test
    fun aDownloadedBookIsListedOfflineAndDeleted() {
        // Downloading stores both chapters, which the offline list shows as 2 篇.
        runBlocking { assertEquals(200, DianjiRepository().downloadForOffline(801, "青囊经").code) }
        compose.setContent { DianjiOfflineScreen(nav) }
        waitFor("2 篇")
        compose.onNodeWithText("青囊经").performClick()
        assertEquals(listOf(PageId.DIANJI_READ), pushed)
        assertEquals(801 to "青囊经", ReaderState.bookId to ReaderState.book?.title)
    }

    @Test
    fun aNoteWrittenInTheReaderIsListedAndOpensItsPiece() {
        runBlocking {
            val note = DjNote(bookId = 801, volumeId = 1, pieceId = 8012, segId = "8012-1", start = 0, end = 4, quote = "天有五星", sourceLabel = "青囊经 · 中卷")
            // The note is saved with its text and a list of tags.
            assertEquals(200, DianjiRepository().noteSave(note, "五星配五行", listOf("星象")).code)
        }
        compose.setContent { DianjiNotesScreen(nav) }
        waitFor("五星配五行")
        // Clicking a note's quote opens the reader at that note's piece.
        compose.onNodeWithText("天有五星").performClick()
        assertEquals(listOf(PageId.DIANJI_READ), pushed)
        assertEquals(8012, ReaderState.pieceId)
    }

    /**
     * Saves a note on 8011's first segment for whoever is signed in, and fails the test unless the
     * server returns 200.
     */
    private fun saveNote(text: String) = runBlocking {
        val note = DjNote(bookId = 801, volumeId = 1, pieceId = 8011, segId = "8011-1", start = 0, end = 4, quote = "天尊地卑", sourceLabel = "青囊经 · 上卷")
        assertEquals(200, DianjiRepository().noteSave(note, text, emptyList()).code)
    }

    @Test
    fun aSignedInUserSeesOnlyTheirOwnNotes() {
        signIn("13900001901")
        saveNote("甲之批注")
        // The second user signs in after the first user's note is saved, so the notes page must
        // show the empty state.
        signIn("13900001902")
        compose.setContent { DianjiNotesScreen(nav) }
        waitFor("还没有批注")
    }

    @Test
    fun theChannelCountFollowsTheNotesPageTheReadersDeleteAndTheSignedInUser() {
        // Clears local notes so the counts start from this test's two notes only.
        NoteStore.clear()
        signIn("13900001903")
        saveNote("一注"); saveNote("二注")
        val loggedIn = mutableStateOf(true)
        // loggedIn is state, so setting it back to true later makes MainScreen recompose as signed
        // in.
        compose.setContent { MainScreen(loggedIn.value, mineTabIndex, remember { ToggleSetterAction(loggedIn, 0) }, {}) }
        // Finds the channel's clickable 我的批注 entry, whose text holds the note count.
        val count = compose.onNode(hasText("我的批注") and hasClickAction())
        // The channel is queued before the notes page, so going back from the notes page lands on
        // the channel.
        PendingNavigation.request(PageId.DIANJI_CHANNEL)
        PendingNavigation.request(PageId.DIANJI_NOTES)
        waitFor("2 条")
        compose.onNodeWithText("‹").performClick()
        count.assert(hasText("2"))
        // one note deleted in the reader: the channel and the notes page count 1
        waitFor("黄石公")
        compose.onNodeWithText("青囊经").performClick()
        waitFor("中卷")
        compose.onNodeWithText("开始阅读").performClick()
        waitFor("一注")
        // Opens 一注 in the reader's note list and deletes it, which leaves 1 条批注.
        compose.onNodeWithText("一注").performScrollTo().performClick()
        compose.onNodeWithText("删除").performClick()
        waitFor("1 条批注")
        // Backs out of the reader and the detail page to the channel, where the count must now
        // read 1.
        compose.onNodeWithContentDescription("返回").performClick()
        compose.onNodeWithText("‹").performClick()
        count.assert(hasText("1"))
        PendingNavigation.request(PageId.DIANJI_NOTES)
        waitFor("1 条")
        // signed out from 我的, a second user with no notes signs in
        compose.onNodeWithText("‹").performClick()
        compose.onNodeWithText("‹").performClick()
        compose.onNodeWithText("退出登录").performScrollTo().performClick()
        compose.waitForIdle()
        // A new user signs in and the screen is marked signed in again, so the channel count must
        // drop to 0.
        signIn("13900001904")
        loggedIn.value = true
        PendingNavigation.request(PageId.DIANJI_CHANNEL)
        count.performScrollTo().assert(hasText("0"))
    }

    @Test
    fun theHistoryListsTheBooksReadWithTheirPlace() {
        runBlocking {
            // The progress timestamp is in seconds.
            val now = System.currentTimeMillis() / 1000
            // Progress sits at 8011's second segment, halfway through, which the history shows as
            // reading in progress.
            assertEquals(200, DianjiRepository().putProgress(DjProgress(bookId = 801, volumeId = 1, pieceId = 8011, segId = "8011-2", percent = 50, updatedAt = now)).code)
        }
        compose.setContent { DianjiHistoryScreen(nav) }
        // Each history entry shows its volume label and piece title joined by ·.
        waitFor("卷上 · 上卷")
        compose.onNodeWithText("阅读中").assertExists()
        compose.onNodeWithText("青囊经").performClick()
        assertEquals(8011, ReaderState.pieceId)
    }
}
