/*
 * Drives MyCouponsScreen against the test server. A coupon row put straight into the server's
 * coupon table for the signed-in user must show with the available count and a line of scope,
 * discount and expiry. A made-up redeem code must be refused by the server, and tapping the coupon
 * must open the member centre.
 */
package com.telriza.app.member

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.telriza.app.projects.signIn
import com.telriza.app.screens.MyCouponsScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.server.TestServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CouponListTest {
    @get:Rule
    val compose = createComposeRule()

    private val pushed = mutableListOf<PageId>()
    private val nav = NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, true, {}, {})

    @Test
    fun myCouponsListsTheServersCouponsAndTheServerChecksARedeemCode() {
        signIn("13900000021")
        val server = TestServer.start()
        // The stored id may carry a decimal part, so substringBefore(".") keeps the whole-number
        // text used as uid.
        val uid = server.table("user").values.first { it["phone"] == "13900000021" }["id"].toString().substringBefore(".")
        // The uid ties the row to this user; discount 0.8 and validTo become 8折 and the date
        // checked below.
        server.table("coupon")[900L] = mutableMapOf<String, Any?>("id" to 900L, "uid" to uid, "couponId" to 900, "name" to "会员充值8折券",
            "scope" to "member", "scopeLabel" to "会员充值", "discount" to 0.8, "status" to "available", "validTo" to "2026-12-31")
        compose.setContent { MyCouponsScreen(nav) }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("会员充值8折券")).fetchSemanticsNodes().isNotEmpty() }
        // One available coupon reads as 1 张可用.
        compose.onNodeWithText("1 张可用").assertExists()
        compose.onNodeWithText("会员充值 · 8折 · 有效期至 2026年12月31日").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("ABCD1234")
        compose.onNodeWithText("兑换").performClick()
        // The error text is the server's answer to the unknown code.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("兑换码无效")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("会员充值8折券").performClick()
        // The coupon tap pushes the member centre and nothing else.
        assertEquals(listOf(PageId.MEMBER_CENTER), pushed)
    }
}
