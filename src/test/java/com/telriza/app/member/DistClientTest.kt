/*
 * Calls the affiliate API through distCall against the test server, and checks the DistUtils
 * helpers. The first test reads a summary, then tries a bad bind and a withdrawal with nothing to
 * withdraw, each answered with the server's message. The second checks that cancelling the calling
 * coroutine mid-call does not let it go on. The third checks loose boolean reading and cent
 * formatting.
 */
package com.telriza.app.member

import com.telriza.app.dist.DistUtils.formatCent
import com.telriza.app.dist.DistUtils.toBool
import com.telriza.app.dist.distCall
import com.telriza.app.server.TestServer
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DistClientTest {
    @Test
    fun affiliateSummaryGivesAnInviteCodeAndABadCodeIsRefused() = runBlocking {
        TestServer.start()
        val summary = distCall { it.summary("luopan") }
        assertTrue(summary.isSuccess)
        // A new account gets an invite code starting with D and a cash balance of 0.
        assertTrue(summary.data!!.code.startsWith("D"))
        assertEquals(0L, summary.data!!.cashCent)

        val bind = distCall { it.bind("NOPE", "code", "luopan", "android") }
        assertFalse(bind.isSuccess)
        assertEquals("邀请码无效", bind.errorMessage)

        // With 0 cash, asking to withdraw 100 cents fails.
        val withdraw = distCall { it.withdrawApply(100L) }
        assertFalse(withdraw.isSuccess)
        assertEquals("可提现金额不足", withdraw.errorMessage)
        // The preview refuses too, and first asks for payee details because none were saved.
        val preview = distCall { it.withdrawPreview(100L) }.data!!
        assertFalse(preview.can)
        assertEquals("请先填写收款信息", preview.hint)
    }

    @Test
    fun aCallCancelledInFlightStopsItsCaller() = runBlocking {
        TestServer.start()
        var resumed = false
        val caller = launch {
            // The block never returns, so cancellation is the only way out.
            distCall<Any> { awaitCancellation() }
            resumed = true
        }
        // yield lets the launched caller start and suspend inside distCall before it is cancelled.
        yield()
        caller.cancelAndJoin()
        // resumed stays false, so distCall passed the cancellation on instead of returning a
        // result.
        assertFalse(resumed)
    }

    @Test
    fun looseFlagsAndCentAmounts() {
        assertTrue(1.toBool() && "true".toBool() && true.toBool())
        assertFalse(0.toBool() || "0".toBool() || null.toBool())
        // 1250 cents print as 12.50, while 3000 prints as 30 with no decimals for whole yuan.
        assertEquals("12.50", formatCent(1250))
        assertEquals("30", formatCent(3000))
    }
}
