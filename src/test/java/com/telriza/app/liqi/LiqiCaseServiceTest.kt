/*
 * Exercises case storage in LiqiService and the xuankong analysis, both against a signed-in
 * session. A case is saved, listed, read back by id and deleted; the analysis answers with a
 * result while signed in and Unauthorized once the session is cleared. Each test signs in with its
 * own phone number before any call.
 */
package com.telriza.app.liqi

import app.data.LoginSession
import com.telriza.app.projects.signIn
import com.telriza.app.xuankong.XuankongOutcome
import com.telriza.app.xuankong.XuankongRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LiqiCaseServiceTest {
    @Test
    fun savedCaseIsReadBackAndDeleteRemovesIt() = runBlocking {
        signIn("13900000101")
        val service = LiqiService()
        assertTrue(service.saveCase("卧室 · 某人", "INDOOR", "{\"room\":\"卧室\"}").getOrThrow().isSuccess)
        // single() also asserts that the new account holds exactly this one case.
        val rec = service.fetchCasePage(1, 50).getOrThrow().data!!.records.single()
        // The payload string comes back unchanged, byte for byte.
        assertEquals("{\"room\":\"卧室\"}", service.fetchCaseDetail(rec.id).getOrThrow().data!!.payload)
        assertTrue(service.deleteCase(rec.id).getOrThrow().isSuccess)
        // After the delete the page total is 0, not just an empty record list.
        assertEquals(0, service.fetchCasePage(1, 50).getOrThrow().data!!.total)
    }

    @Test
    fun xuankongAsksForLoginFirstAndReadsThePlainContent() = runBlocking {
        signIn("13900000102")
        val answer = XuankongRepository().analyze(0.0, 2026, 180.0, "", null)
        // the replacement server's content is plain JSON, which AesDecryptor passes on to the parse
        assertEquals(180.0, (answer as XuankongOutcome.Success).result.facing.degree, 0.0)
        // Clearing the session makes the same call return Unauthorized instead of a result.
        LoginSession.clear()
        assertEquals(XuankongOutcome.Unauthorized, XuankongRepository().analyze(0.0, 2026, 180.0, "", null))
    }
}
