/*
 * Checks how CorsIssueRules weighs a saved unpaid order against the caster's answer. A recent
 * order is prompted as UNPAID. Once the order is older than the unpaid window, the status code of
 * the login failure decides the issue.
 */
package com.telriza.app.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cors.CorsIssue
import app.cors.CorsIssueRules
import com.telriza.app.rtk.session.DiffSource
import com.telriza.app.rtk.session.SessionFailure
import com.telriza.app.rtk.session.SessionPhase
import com.telriza.app.settings.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.telriza.app.RtkApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CorsAccountRulesTest {
    private val now = 1_700_000_000_000L

    /**
     * Rule input for a linked session with no differential source, a platform account without CORS
     * and no pending order. Only the failure and the last unpaid order change between calls.
     */
    private fun input(failure: SessionFailure?, order: CorsIssueRules.PendingOrder?) = CorsIssueRules.Input(
        SessionPhase.LINKED, DiffSource.NONE, failure, hasCors = false, isPlatformAccount = true,
        expireAt = null, nowMs = now, pendingOrder = null, lastUnpaidOrder = order, rtcmSilentMs = null,
        issueSinceMs = null, hasFormAccount = false, lookupFailed = false, accountFound = false,
    )

    @Test
    fun aSavedUnpaidOrderIsPromptedForOneDayThenTheCasterAnswerDecides() {
        AccountStore.init(ApplicationProvider.getApplicationContext<RtkApp>())
        // The order is saved one hour before now, together with its number and amount; getUnpaid
        // reads it back as the PendingOrder the input carries.
        AccountStore.saveUnpaid(30, now - 3_600_000L, "NO1", "99.00")
        val order = AccountStore.getUnpaid()
        assertEquals(CorsIssue.UNPAID, CorsIssueRules.promptIssue(input(null, order)))

        // At twice UNPAID_WINDOW_MS old, the order no longer decides, so the failure is classified
        // instead: 401 at the CORS login gives AUTH and 500 gives REJECTED.
        val stale = order!!.copy(atMs = now - 2 * CorsIssueRules.UNPAID_WINDOW_MS)
        val refused = SessionFailure(SessionFailure.CorsStage.CORS_LOGIN, 401, "Unauthorized")
        assertEquals(CorsIssue.AUTH, CorsIssueRules.classifyIssue(input(refused, stale)))
        // a rejected login waits out the debounce before it is prompted
        val rejected = SessionFailure(SessionFailure.CorsStage.CORS_LOGIN, 500, "closed")
        assertEquals(CorsIssue.REJECTED, CorsIssueRules.classifyIssue(input(rejected, stale)))
        // classifyIssue and promptIssue part here: the issue is already known as REJECTED, but
        // promptIssue returns nothing yet.
        assertNull(CorsIssueRules.promptIssue(input(rejected, stale)))
    }
}
