/*
 * The shell's member centre route opens the v4 page (v4/V4ScreensMember.kt). Here are the pieces
 * memberBuy and that page share: the coupon discount rule, the first usable coupon, the paid-order
 * poll and the fen-to-yuan text. Status, orders and coupons come from the server through
 * LuopanRepository; the shared status is kept by MembershipManager, which MemberGate reads.
 */
@file:JvmName("MemberCardKt")
@file:JvmMultifileClass
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.member.MCouponDto
import com.telriza.app.member.MemberDates
import com.telriza.app.member.MemberGate
import com.telriza.app.member.MembershipManager
import com.telriza.app.member.MembershipOrder
import com.telriza.app.member.MembershipStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// ─── 会员中心：NavGraph and the Java callers of MemberCardKt open the v4 page ───
@Composable
fun MemberCenterScreen(nav: NavActions) = com.telriza.app.v4.MemberCenterScreen(nav)

/** 会员券的折扣率：仅「会员充值」范围、可用、且为折扣券时适用，否则 null。 */
fun couponDiscount(c: MCouponDto?): Double? =
    if (c != null && c.status == "available" && c.scope == "member" && !c.isMembershipReward && c.discount > 0 && c.discount < 1) c.discount else null

/** 轮询订单：每 1.5s，最多 6 次；paid 后重新拉取会员状态并返回 true。 */
suspend fun pollPaidStatus(repo: LuopanRepository, status: MutableState<MembershipStatus?>, orderId: String): Boolean {
    repeat(6) {
        delay(1500)
        val s = repo.call { LuopanServices.api.getMembershipOrder(orderId) }.data ?: return@repeat
        if (s.status == "paid") {
            reloadMembership(repo, status)
            return true
        }
    }
    return false
}

/** 取第一张可用的会员券（scope member）；没有时为 null。 */
suspend fun loadAvailableItem(repo: LuopanRepository, coupon: MutableState<MCouponDto?>) {
    coupon.value = repo.call { LuopanServices.api.listMembershipCoupons() }.data?.coupons?.firstOrNull { it.status == "available" && it.scope == "member" }
}

// 分 → 元：9800 → "98"，3270 → "32.7"
fun formatFen(fen: Int): String =
    if (fen % 100 == 0) (fen / 100).toString() else "%.2f".format(fen / 100.0).trimEnd('0')
