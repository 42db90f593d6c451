/*
 * Runs MainActivity under Robolectric against a local test server, with privacy consent given. One
 * test turns the notebook's tools switch on while the activity is open, then expects the entry to
 * appear on the home tab and open to its SVIP notice. The other backs up a book, wipes it from the
 * phone and only launches the activity, which must bring the book back within 10 s.
 */
package com.telriza.app.start

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.data.AppPrefs
import com.telriza.app.MainActivity
import com.telriza.app.projects.signIn
import com.telriza.app.qingnang.QingNangPrefs
import com.telriza.app.qingnang.QingNangStore
import com.telriza.app.server.TestServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notebook from the app's start: its place among the home tools, and the cloud backup pulled back on start. */
@RunWith(RobolectricTestRunner::class)
class QingNangStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun shownAmongTheToolsTheNotebookOpensFromTheHomeTab() {
        TestServer.start()
        AppPrefs.isPrivacyConsented = true
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("全部页面").assertExists()
            compose.onNodeWithText("青囊秘笈").assertDoesNotExist()
            // The entry is absent before this line, so setting the preference must update the
            // running home tab with no relaunch.
            QingNangPrefs.showInTools = true
            compose.onNodeWithText("青囊秘笈").performScrollTo().performClick()
            compose.onNodeWithText("「青囊秘笈」为 SVIP 功能").assertExists()
        }
    }

    @Test
    fun theCloudBackupIsRestoredAtStart() {
        val server = TestServer.start()
        signIn("13700002919")
        AppPrefs.isPrivacyConsented = true
        QingNangPrefs.isCloudBackup = true
        val book = QingNangStore.saveBook(null, "八宅", "东四命西四命", null)
        val end = System.currentTimeMillis() + 10_000
        // Waits for this book's text in some row rather than for any row, so a row already on the
        // server does not end the wait early.
        while (server.table("qingnang").values.none { it["data"].toString().contains("东四命西四命") } && System.currentTimeMillis() < end) Thread.sleep(50)
        // the phone loses the book; the next start pulls it back from the server
        QingNangStore.loadIndex().clear()
        QingNangStore.getFile(book.id).delete()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(10_000) { QingNangStore.getBook(book.id) != null }
        }
    }
}
