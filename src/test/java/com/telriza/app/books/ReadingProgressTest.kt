package com.telriza.app.books

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.reflect.TypeToken
import com.telriza.app.book.BookProgressStore
import com.telriza.app.dianji.DjProgress
import com.telriza.app.dianji.MarkKind
import com.telriza.app.dianji.PendingStore
import com.telriza.app.dianji.ProgressStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ReadingProgressTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun init() {
        BookProgressStore.init(app); ProgressStore.init(app); PendingStore.init(app)
    }

    @Test
    fun chapterPageIsSavedAndRestored() {
        assertNull(BookProgressStore.getProgress(12))
        BookProgressStore.saveProgress(12, 2, 7)
        assertEquals(kotlin.Pair(2, 7), BookProgressStore.getProgress(12))
        // a negative position is written but never handed back
        BookProgressStore.saveProgress(12, -1, 7)
        assertNull(BookProgressStore.getProgress(12))
    }

    @Test
    fun dianjiProgressSurvivesAndBookZeroIsNotKept() {
        ProgressStore.save(DjProgress(bookId = 5, pieceId = 9, percent = 40, updatedAt = 100))
        ProgressStore.save(DjProgress(bookId = 0, pieceId = 1, updatedAt = 200))
        assertEquals(9, ProgressStore.load(5)!!.pieceId)
        assertEquals(listOf(5), ProgressStore.listAll().map { it.bookId })
    }

    @Test
    fun newerServerEntryKeepsLocalTitlesAndOldEntriesDrop() {
        val now = 3_000_000L
        val local = DjProgress(bookId = 1, pieceId = 4, pieceTitle = "学而", bookTitle = "论语", updatedAt = now - 10)
        val server = DjProgress(bookId = 1, pieceId = 4, percent = 80, updatedAt = now)
        val stale = DjProgress(bookId = 2, updatedAt = now - 31 * 86400L)
        val merged = ProgressStore.mergeWithServer(listOf(local), listOf(server, stale), now)
        assertEquals(1, merged.size)
        assertEquals(80, merged[0].percent)
        assertEquals("学而", merged[0].pieceTitle)
        assertEquals("论语", merged[0].bookTitle)
    }

    @Test
    fun pendingMarksRoundTripAndAnEmptyListClearsTheKey() {
        val key = PendingStore.markKey(MarkKind.HIGHLIGHT, 3, 7)
        assertEquals("m_highlight_3_7", key)
        val type = object : TypeToken<List<String>>() {}
        PendingStore.save(key, arrayListOf("s1", "s2"))
        assertEquals(listOf("s1", "s2"), PendingStore.load(key, type))
        PendingStore.save(key, arrayListOf<String>())
        assertTrue(PendingStore.load(key, type).isEmpty())
        assertEquals("n_3_7", PendingStore.noteKey(3, 7))
    }
}
