package com.telriza.app.dianji

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** No server at all (a closed port): the table of contents and the text come from the offline copy. */
@RunWith(RobolectricTestRunner::class)
class DianjiOfflineReadingTest {
    @Test
    fun withoutANetworkThePieceAndItsNeighboursComeFromTheOfflineCopy() = runBlocking {
        System.setProperty("telriza.server", "http://127.0.0.1:9/")
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        OfflineStore.init(ctx); ProgressStore.init(ctx)
        val segs = { t: String -> listOf(OfflineSegment("s-$t", t)) }
        OfflineStore.save(OfflineData("7", 0, DjBook(id = 55, title = "葬书"), listOf(OfflineVolume(1, "内篇"), OfflineVolume(2, "外篇")),
            listOf(OfflinePiece(552, 2, "外一", "外篇", 1, 0, segs("界水则止")), OfflinePiece(551, 1, "内一", "内篇", 1, 0, segs("气乘风则散")),
                OfflinePiece(553, 2, "外二", "外篇", 2, 0, segs("藏风聚气")))), "葬书")
        val repo = DianjiRepository()

        val piece = repo.piece(55, 552)
        assertEquals(200, piece.code)
        assertTrue(repo.isLastFromFixture())
        assertEquals(listOf("界水则止"), piece.data!!.segs.map { it.text })
        // the order is the volumes' order, then each volume's sort
        assertEquals(551, piece.data!!.prev!!.id)
        assertEquals(553, piece.data!!.next!!.id)
        assertEquals(listOf("内篇" to 1, "外篇" to 2), repo.detail(55).data!!.volumes.map { it.label to it.pieceCount })

        // a piece the copy does not hold stays the network failure
        val missing = repo.piece(55, 999)
        assertEquals(-1, missing.code)
        assertFalse(repo.isLastFromFixture())
        // the reading history (the channel's continue card) is a failed result, not a thrown one
        assertEquals(-1, repo.progressList(10).code)
    }
}
