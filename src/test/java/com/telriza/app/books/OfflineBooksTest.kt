package com.telriza.app.books

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.telriza.app.dianji.DjBook
import com.telriza.app.dianji.OfflineData
import com.telriza.app.dianji.OfflinePiece
import com.telriza.app.dianji.OfflineStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class OfflineBooksTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aDownloadedBookIsKeptListedAndDeleted() {
        OfflineStore.init(app)
        val data = OfflineData(version = "v3", book = DjBook(id = 9, title = ""), pieces = listOf(OfflinePiece(id = 1, title = "卷一")))
        val meta = OfflineStore.save(data, "撼龙经")!!
        // a blank book title takes the caller's title; the size is that of the body written
        assertEquals("撼龙经", meta.title)
        assertEquals(File(app.filesDir, "dianji_offline/9.json").length(), meta.sizeBytes)
        assertEquals(listOf(9), OfflineStore.listAll().map { it.bookId })
        assertEquals("卷一", OfflineStore.loadData(9)!!.pieces[0].title)

        OfflineStore.delete(9)
        assertNull(OfflineStore.loadData(9))
        assertTrue(OfflineStore.listAll().isEmpty())
    }

    @Test
    fun metadataWithoutItsBodyCountsAsAbsent() {
        OfflineStore.init(app)
        OfflineStore.save(OfflineData(version = "v1", book = DjBook(id = 4, title = "青囊经")), "")
        OfflineStore.save(OfflineData(version = "v1", book = DjBook(id = 5, title = "葬书")), "")
        File(app.filesDir, "dianji_offline/4.json").delete()
        assertNull(OfflineStore.loadMeta(4))
        assertEquals(listOf(5), OfflineStore.listAll().map { it.bookId })
    }
}
