/*
 * Checks the notebook's cloud backup end to end against a local test server. After a code login
 * with cloud backup on, a saved book must show up in the server's qingnang table. Once the phone's
 * index entry and file are wiped, pullAndApply must report success and bring back the title and
 * content.
 */
package com.telriza.app.start

import com.telriza.app.auth.AuthService
import com.telriza.app.qingnang.QingNangBackup
import com.telriza.app.qingnang.QingNangPrefs
import com.telriza.app.qingnang.QingNangStore
import com.telriza.app.server.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QingNangBackupTest {
    @Test
    fun withCloudBackupOnAnEditReachesTheServerAndIsRestoredFromIt() = runBlocking {
        val server = TestServer.start()
        val auth = AuthService()
        auth.sendLoginCode("13700002222")
        assertTrue(auth.loginByCode("13700002222", server.smsCode("13700002222")).isSuccess)
        QingNangPrefs.isCloudBackup = true

        val book = QingNangStore.saveBook(null, "口诀", "一白贪狼", null)
        val end = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for at most 10 s until the table has a row; if none comes, single()
        // below throws.
        while (server.table("qingnang").isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(server.table("qingnang").values.single()["data"].toString().contains("一白贪狼"))

        // the phone loses the book; the next start pulls it back from the server
        QingNangStore.loadIndex().clear()
        QingNangStore.getFile(book.id).delete()
        assertTrue(QingNangBackup.pullAndApply())
        assertEquals("口诀", QingNangStore.getBook(book.id)?.title)
        assertEquals("一白贪狼", QingNangStore.loadContent(book.id))
    }
}
