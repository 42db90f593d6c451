/*
 * Checks MemberGate, which shows its content only for a high enough tier and otherwise shows a
 * notice with a link to the member centre, and checks requireMembership and projectLimit.
 * MembershipManager holds the status these read, so each test sets or clears it before composing.
 */
package com.telriza.app.member

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.telriza.app.screens.MemberGate
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.requireMembership
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MemberGateTest {
    @get:Rule
    val compose = createComposeRule()

    private val pushed = mutableListOf<PageId>()
    private val nav = NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, true, {}, {})

    @Test
    fun theGateRefusesAnUnknownStatusAndLeadsToTheMemberCentre() {
        // A cleared status counts as unknown, and the gate refuses it.
        MembershipManager.clear()
        compose.setContent { MemberGate(nav, "立极规") { Text("立极规内容") } }
        compose.onNodeWithText("「立极规」为 VIP 功能").assertExists()
        compose.onNodeWithText("立极规内容").assertDoesNotExist()
        // The button pushes the member centre and nothing else.
        compose.onNodeWithText("前往开通 VIP").performClick()
        assertEquals(listOf(PageId.MEMBER_CENTER), pushed)
    }

    @Test
    fun experimentalPagesNeedSvipAndFeaturesSayWhichTier() {
        // test code only: a paid VIP status
        MembershipManager.updateStatus(MembershipStatus(effectiveTier = "VIP"))
        // The third argument marks the page as needing SVIP, so a VIP status is not enough.
        compose.setContent { MemberGate(nav, "青囊秘笈", true) { Text("青囊内容") } }
        compose.onNodeWithText("「青囊秘笈」为 SVIP 功能").assertExists()
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // Below the required tier the call returns false and shows a toast.
        assertFalse(ctx.requireMembership("chuanshan_72", "SVIP"))
        assertEquals("SVIP 专享功能", ShadowToast.getTextOfLatestToast())
        // A VIP may keep 10 projects; with no status the limit drops to 1.
        assertEquals(10, MemberGate.projectLimit())
        MembershipManager.clear()
        assertEquals(1, MemberGate.projectLimit())
    }
}
