/*
 * Checks MemberCenterScreen buying a plan against the test server, and checks couponDiscount. Both
 * purchase tests seed one plan, choose 支付宝 and wait until an order row exists and the pay button
 * is back. The payment then reports unpaid, so the order stays created and the member level stays
 * register. The second test launches MainActivity and reaches the page through PendingNavigation,
 * then checks that the order is priced with the member coupon rather than the mall one.
 */
package com.telriza.app.member

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.data.AppPrefs
import com.telriza.app.MainActivity
import com.telriza.app.account.mainComposeRule
import com.telriza.app.account.until
import com.telriza.app.projects.signIn
import com.telriza.app.screens.MemberCenterScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.PendingNavigation
import com.telriza.app.screens.couponDiscount
import com.telriza.app.server.TestServer
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MemberCenterTest {
    @get:Rule
    val compose = mainComposeRule()

    private val pushed = mutableListOf<PageId>()
    private val nav = NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, true, {}, {})

    @Test
    fun memberCentreShowsTheServersPlansAndAnOrderStaysUnpaid() {
        signIn("13900000031")
        val server = TestServer.start()
        // One plan: 3900 fen for 30 days, named 单月.
        server.seed("""{"config":[{"id":1,"plans":[{"sku":"vip_1m","level":"VIP","durationDays":30,"priceFen":3900,"name":"单月"}]}]}""")
        compose.setContent { MemberCenterScreen(nav) }
        compose.until { compose.onAllNodes(hasText("单月")).fetchSemanticsNodes().isNotEmpty() }
        // A signed-in user with no plan shows as 注册用户.
        compose.onNodeWithText("注册用户").assertExists()
        compose.onNodeWithText("单月").performClick()
        compose.onNodeWithText("立即开通").performClick()
        compose.onNodeWithText("支付宝").performClick()
        // The pay button reads 立即开通 again once memberBuy has finished.
        compose.until { server.table("morder").isNotEmpty() && compose.onAllNodes(hasText("立即开通")).fetchSemanticsNodes().isNotEmpty() }
        // the server's plain pay parameters reach the Alipay stand-in, which answers unpaid
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        // Every order row is still in the created state.
        assertEquals(setOf("created"), server.table("morder").values.map { it["status"] }.toSet())
        assertEquals(setOf("vip_1m"), server.table("morder").values.map { it["sku"] }.toSet())
        // The unpaid order leaves MemberGate at the register level.
        assertEquals("register", MemberGate.level())
    }

    @Test
    fun aPlanIsPaidWithTheMemberCouponNotAMallOne() {
        signIn("13900000032")
        val server = TestServer.start()
        server.seed("""{"config":[{"id":1,"plans":[{"sku":"vip_1m","level":"VIP","durationDays":30,"priceFen":3900,"name":"单月"}]}]}""")
        // single() also asserts that exactly one user has this phone.
        val uid = server.table("user").values.single { it["phone"] == "13900000032" }["id"].toString().substringBefore(".")
        // the mall coupon is newer, so the server lists it first
        server.table("coupon")[9001L] = mutableMapOf<String, Any?>("id" to 9001L, "uid" to uid, "couponId" to 1, "scope" to "member", "name" to "会员八折", "discount" to 0.8, "status" to "available")
        // The mall coupon must be skipped because of its scope, though it is listed first.
        server.table("coupon")[9002L] = mutableMapOf<String, Any?>("id" to 9002L, "uid" to uid, "couponId" to 2, "scope" to "mall", "name" to "商城九折", "discount" to 0.9, "status" to "available")
        // Privacy consent is set before launch, so MainActivity starts with it already given.
        AppPrefs.isPrivacyConsented = true
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            // Navigation is requested after waitForIdle, once the activity's first composition has
            // settled.
            PendingNavigation.request(PageId.MEMBER_CENTER)
            // The 8折 notice shows that the member coupon was chosen.
            compose.until { compose.onAllNodes(hasText("8折券已抵扣", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("立即开通").performClick()
            compose.onNodeWithText("支付宝").performClick()
            compose.until { server.table("morder").values.any { it["uid"] == uid } && compose.onAllNodes(hasText("立即开通")).fetchSemanticsNodes().isNotEmpty() }
        }
        // the server prices the order with the member coupon as the page does (¥31.2), so it reaches the Alipay stand-in
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        // 3900 fen × 0.8 = 3120 fen, so exactly one order at ¥31.2.
        assertEquals(listOf(3120L), server.table("morder").values.filter { it["uid"] == uid }.map { it["amountFen"] })
    }

    @Test
    fun onlyAnAvailableMemberDiscountCouponLowersThePrice() {
        // Only an available coupon of member scope returns its discount.
        assertEquals(0.8, couponDiscount(MCouponDto(status = "available", scope = "member", discount = 0.8))!!, 0.0)
        // A used coupon gives null.
        assertNull(couponDiscount(MCouponDto(status = "used", scope = "member", discount = 0.8)))
        // A mall-scope coupon gives null even while available.
        assertNull(couponDiscount(MCouponDto(status = "available", scope = "mall", discount = 0.8)))
        // A coupon with a rewardType gives null even with a member scope and a discount.
        assertNull(couponDiscount(MCouponDto(status = "available", scope = "member", discount = 0.8, rewardType = "membership")))
    }
}
