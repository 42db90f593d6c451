/*
 * Checks crash handling under Robolectric: a CrashHandler built with a next handler and the
 * context writes a report under filesDir/crashes and passes the same throwable on. CrashLogger
 * keeps only the twenty newest report files in that folder.
 */
package com.telriza.app

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun crashIsWrittenUnderFilesDirAndHandedOn() {
        var handedOn: Throwable? = null
        // The lambda records what the handler passes on, so the test can check that the crash is
        // handed to it and not swallowed.
        val handler = CrashHandler({ _, e -> handedOn = e }, context)
        val boom = IllegalStateException("boom")
        handler.uncaughtException(Thread.currentThread(), boom)
        assertSame(boom, handedOn)
        val reports = File(context.filesDir, "crashes").listFiles()!!
        assertEquals(1, reports.size)
        assertTrue(reports[0].readText().contains("IllegalStateException: boom"))
    }

    @Test
    fun onlyTheNewestTwentyReportsAreKept() {
        val dir = File(context.filesDir, "crashes").also { it.mkdirs() }
        // Twenty-five old reports are given last-modified times from 0 to 24 000 ms. With the new
        // report that makes 26, so six must go to leave 20, and the new report must be among them.
        repeat(25) { File(dir, "crash_old$it.txt").apply { writeText("x"); setLastModified(1_000L * it) } }
        CrashLogger.writeCrashReport(context, Thread.currentThread(), RuntimeException("new"))
        val left = dir.listFiles()!!
        assertEquals(20, left.size)
        assertTrue(left.any { it.readText().contains("RuntimeException: new") })
    }
}
