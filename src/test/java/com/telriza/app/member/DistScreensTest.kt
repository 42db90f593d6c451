/*
 * Renders the affiliate screens against the test server and checks what each shows or sends: the
 * centre's balance and team link, a refused invite code, the withdraw page with a saved payee, the
 * clipboard invite gate, and the rules page's reward rate. Two pure helpers for summing earnings
 * and listing recent months are checked too. Pushed pages are collected in pushed. Each screen
 * test starts the server before composing. The clipboard test signs in two users so that one can
 * bind to the other's code.
 */
package com.telriza.app.member

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.telriza.app.dist.DistCenterScreen
import com.telriza.app.dist.DistInviteCodeScreen
import com.telriza.app.dist.DistRulesScreen
import com.telriza.app.dist.DistWithdrawScreen
import com.telriza.app.dist.DistInviteGate
import com.telriza.app.dist.extractInviteCode
import com.telriza.app.projects.signIn
import androidx.test.core.app.ApplicationProvider
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.telriza.app.dist.distCall
import kotlinx.coroutines.runBlocking
import com.telriza.app.dist.DistRewardItem
import com.telriza.app.dist.earningsTotal
import com.telriza.app.dist.recentMonths
import com.telriza.app.server.TestServer
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DistScreensTest {
    @get:Rule
    val compose = createComposeRule()

    private val pushed = mutableListOf<AppPage>()
    /**
     * Only the push callback records; the last lambda always answers false.
     */
    private val nav = NavigationActions({ pushed.add(it) }, {}, {}, {}, {}, {}, true, {}, {}, { false })

    @Test
    fun theCentreShowsTheBalanceAndOpensTheTeam() {
        TestServer.start()
        compose.setContent { DistCenterScreen(nav) }
        // Waits for the balance label so the summary has loaded before the tap.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("可提现（元）")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("我邀请的人").performClick()
        // 我邀请的人 opens the team page and nothing else.
        assertEquals(listOf(AppPage.DIST_TEAM), pushed)
    }

    @Test
    fun aBadInviteCodeIsRefusedByTheServer() {
        TestServer.start()
        compose.setContent { DistInviteCodeScreen(nav) }
        // The code is sent as typed; the refusal shown comes from the server.
        compose.onNode(hasSetTextAction()).performTextInput("nope")
        compose.onNodeWithText("绑定").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("邀请码无效")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theWithdrawPageShowsTheSavedPayeeAndNothingToWithdraw() {
        TestServer.start()
        // The payee is saved through the API first, so the page finds it when it loads.
        runBlocking { distCall { it.payeeSave("李四", "110101199001011234", "中国工商银行", "北京海淀支行", "6222020200001234") } }
        compose.setContent { DistWithdrawScreen(nav) }
        // The page shows the bank, the last four card digits behind stars, and the payee's name.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("中国工商银行 **** 1234 · 李四")).fetchSemanticsNodes().isNotEmpty() }
        // A new account has nothing to withdraw, shown as ¥0.
        compose.onNodeWithText("¥0").assertExists()
    }

    @Test
    fun anInviteCodeOnTheClipboardAsksToBindToItsInviter() {
        signIn("13900000042")
        // The later sign-in is the one left active, so 13900000042 only serves as the inviter.
        signIn("13900000041")
        val server = TestServer.start()
        val id = server.table("user").values.first { it["phone"] == "13900000042" }["id"].toString().substringBefore(".")
        val me = server.table("user").values.first { it["phone"] == "13900000041" }["id"].toString().substringBefore(".")
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        (ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("invite", "我的邀请码：D$id"))
        compose.setContent { DistInviteGate(nav) }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("接受邀请")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("接受邀请").performClick()
        // the bind is the signed-in user's: the affiliate client carries the login token
        compose.waitUntil(5000) { server.table("bind").values.any { it["code"] == "D$id" && it["uid"] == me } }
        // A lower-case code taken from a query parameter comes back upper-cased, as D12.
        assertEquals("D12", extractInviteCode("https://app.example/i?code=d12"))
        // Text with no code in it gives no code.
        assertEquals("", extractInviteCode("没有邀请码的文字"))
    }

    @Test
    fun theRulesPageShowsTheRewardRate() {
        // rate_pct 15 in the config row is shown as 15.0%.
        TestServer.start().table("config")[9L] = mutableMapOf<String, Any?>("id" to 9L, "enabled" to true, "rate_pct" to 15)
        compose.setContent { DistRulesScreen(nav) }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("实付金额 15.0% 的奖励", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun earningsAreSummedAndMonthsCountBackAcrossTheYear() {
        // 1250 + 500 = 1750 cents.
        assertEquals(1750L, earningsTotal(listOf(DistRewardItem(amountCent = 1250), DistRewardItem(amountCent = 500))))
        // Three months back from 2026-02-28 crosses the year end and lists newest first.
        assertEquals(listOf("2026-02", "2026-01", "2025-12"), recentMonths(LocalDate.of(2026, 2, 28), 3))
    }
}
