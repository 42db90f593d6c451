package com.telriza.app.books

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.data.LoginSession
import com.telriza.app.book.BookCard
import com.telriza.app.book.BookDetailScreen
import com.telriza.app.book.BookListScreen
import com.telriza.app.book.BookProgressStore
import com.telriza.app.book.BookReadScreen
import com.telriza.app.book.BookRepository
import com.telriza.app.book.BookSession
import com.telriza.app.book.BookShelfScreen
import com.telriza.app.book.ReaderSettings
import com.telriza.app.book.favorites
import com.telriza.app.book.setFavorite
import com.telriza.app.projects.signIn
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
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
class BookScreensTest {
    @get:Rule
    val compose = createComposeRule()

    private val pushed = mutableListOf<PageId>()
    private val nav = NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, true, {}, {})

    @Before
    fun seed() {
        TestServer.start().seed(
            """{"bookcate": [{"id": 81, "name": "地理"}, {"id": 82, "name": "命理"}],
                "book": [{"id": 801, "title": "青囊经", "author": "黄石公", "cate": 81, "chapter_count": 2},
                         {"id": 802, "title": "渊海子平", "author": "徐升", "cate": 82, "chapter_count": 1}],
                "chapter": [{"id": 8011, "book": 801, "sort": 1, "title": "上卷", "content": "天尊地卑\n阳奇阴偶"},
                            {"id": 8012, "book": 801, "sort": 2, "title": "中卷", "content": "天有五星\n地有五行"}]}"""
        )
        val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
        ReaderSettings.initPrefs(ctx)
        BookProgressStore.init(ctx)
    }

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theListFiltersByCategoryAndOpensABook() {
        compose.setContent { BookListScreen(nav) }
        waitFor("渊海子平")
        compose.onNodeWithText("地理").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("渊海子平")).fetchSemanticsNodes().isEmpty() }
        waitFor("青囊经")
        compose.onNodeWithText("青囊经").performClick()
        assertEquals(listOf(PageId.BOOK_DETAIL), pushed)
        assertEquals(801, BookSession.bookId())
    }

    @Test
    fun theDetailFavoritesTheBookOnTheShelfAndOpensAChapter() {
        signIn("13800000901")
        BookSession.setBookBrief(BookCard(801, "青囊经"))
        BookSession.setBookId(801)
        compose.setContent { BookDetailScreen(nav) }
        waitFor("中卷")
        compose.onNodeWithText("☆", substring = true).performClick()
        waitFor("★")
        assertEquals(listOf("青囊经"), runBlocking { BookRepository().favorites() }.data!!.list.map { it.title })
        compose.onNodeWithText("中卷").performClick()
        assertEquals(listOf(PageId.BOOK_READ), pushed)
        assertEquals(8012, BookSession.chapterId())
    }

    @Test
    fun aBookTheServerNoLongerHasIsShownAsTakenDown() {
        BookSession.setBookId(899)
        compose.setContent { BookDetailScreen(nav) }
        waitFor("该书已下架")
    }

    @Test
    fun theShelfAsksAGuestToSignIn() {
        LoginSession.init(ApplicationProvider.getApplicationContext())
        LoginSession.clear()
        compose.setContent { BookShelfScreen(nav) }
        compose.onNodeWithText("登录后可收藏典籍").assertExists()
    }

    @Test
    fun theShelfListsTheUsersFavouritesAndOpensOne() {
        signIn("13800000902")
        runBlocking { BookRepository().setFavorite(802, true) }
        compose.setContent { BookShelfScreen(nav) }
        waitFor("渊海子平")
        compose.onNodeWithText("渊海子平").performClick()
        assertEquals(listOf(PageId.BOOK_DETAIL), pushed)
        assertEquals(802, BookSession.bookId())
    }

    @Test
    fun theReaderGoesToTheNextChapterAndKeepsThePlace() {
        ReaderSettings.readMode = 0
        BookSession.setBookId(801)
        BookSession.setChapter(8011)
        val shown = androidx.compose.runtime.mutableStateOf(true)
        compose.setContent { if (shown.value) BookReadScreen(nav) }
        waitFor("阳奇阴偶")
        compose.onNodeWithText("天尊地卑").performClick()
        compose.onNodeWithText("下一章").performClick()
        waitFor("地有五行")
        shown.value = false
        compose.waitForIdle()
        assertEquals(8012, BookProgressStore.get(801)!!.first)
    }

    @Test
    fun theFontStepStopsAtTheSmallestSize() {
        ReaderSettings.readMode = 0
        ReaderSettings.fontStep = 1
        BookSession.setBookId(801)
        BookSession.setChapter(8011)
        compose.setContent { BookReadScreen(nav) }
        waitFor("阳奇阴偶")
        compose.onNodeWithText("天尊地卑").performClick()
        compose.onNodeWithText("Aa").performClick()
        repeat(3) { compose.onNodeWithText("A-").performClick() }
        compose.waitForIdle()
        assertEquals(0, ReaderSettings.fontStep)
        compose.onNodeWithText("阳奇阴偶").assertExists()
    }
}
