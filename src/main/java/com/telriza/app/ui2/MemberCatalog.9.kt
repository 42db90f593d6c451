/*
 * Shows a locked-feature prompt that sends the user to the entitlement route or home, and provides
 * suspend helpers that fetch membership data through the repository with retry. The helpers write
 * coupons or member status into Compose MutableState holders owned by the caller. Once an order
 * reports paid, payment polling updates both that state and MemberGate. These functions keep no
 * state of their own, and the suspend helpers must run inside a coroutine.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.Coupon
import com.telriza.app.member.MemberGate
import com.telriza.app.member.MemberStatus
import com.telriza.app.track.Track

/** 未开通：锁屏引导。 */
@Composable
fun VipPromptScreen(nav: AppNavigator, title: String, needSvip: Boolean) {
    // One label drives both the heading and the main button, so needSvip = true shows "为 SVIP 功能"
    // and "前往开通 SVIP".
    val required = if (needSvip) "SVIP" else "VIP"
    Column(Modifier.fillMaxSize().background(AppColors.bg), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        topAppBar("$title · 会员专享", onBack = nav.pop(), trailing = null)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            Spacer(Modifier.height(40.dp))
            Box(Modifier.width(72.dp).height(72.dp).clip(RoundedCornerShape(20.dp)).background(AppColors.festiveBg), contentAlignment = Alignment.Center) {
                Text("\uD83D\uDD12", fontSize = 34.sp)
            }
            Spacer(Modifier.height(18.dp))
            Text("「$title」为 $required 功能", color = AppColors.ink, fontSize = 18.sp, fontFamily = V4Fonts.serifFamily(), fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(
                if (needSvip) "开通 SVIP 即可使用本功能及全部权益。" else "开通 VIP 即可解锁放线、全理气、专业工具与随身笔记。",
                color = AppColors.ink3, fontSize = 13.sp, textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(28.dp))
            Box(
                Modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.accent).clickable { nav.navigate(Routes.ENT) },
                contentAlignment = Alignment.Center
            ) { Text("前往开通 $required", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
            Spacer(Modifier.height(12.dp))
            // The secondary button navigates to Routes.HOME instead of going back, so it leaves
            // the locked screen for home.
            Box(
                Modifier.fillMaxWidth().height(44.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.card).border(1.dp, AppColors.line, RoundedCornerShape(12.dp)).clickable { nav.navigate(Routes.HOME) },
                contentAlignment = Alignment.Center
            ) { Text("再看看", color = AppColors.ink2, fontSize = 14.sp) }
        }
    }
}

/** 加载会员信息中的优惠券列表。 */
suspend fun loadMemberInfo(
    repo: LuopanRepository,
    couponsState: androidx.compose.runtime.MutableState<List<Coupon>?>,
) {
    val ok = repo.callWithRetry { membershipContract.fetch() }.c()
    // orEmpty turns both a failed fetch and a missing coupon list into an empty list, so the state
    // is never null after this call.
    couponsState.value = ok?.coupons.orEmpty()
}

/** 使用 Track 记录支付结果。 */
fun trackPurchaseResult(sku: String, pay: String, result: String) {
    // Every result is logged under the single event name "purchase_result", with sku, pay and
    // result as string properties.
    Track.track("purchase_result", mapOf("sku" to sku, "pay" to pay, "result" to result))
}

/** 轮询支付状态：每 1.5s，最多 6 次；收到 paid 后同步并刷新。 */
suspend fun pollPaymentStatus(
    repo: LuopanRepository,
    membershipState: androidx.compose.runtime.MutableState<MemberStatus?>,
    orderNo: String,
): Boolean {
    // There are six attempts, and each one waits 1500 ms first, so the function returns false
    // after about 9 s if the order never reports paid.
    repeat(6) { _ ->
        kotlinx.coroutines.delay(1500)
        // A null response ends only this iteration, because return@repeat works like continue, so
        // a failed lookup still uses up one of the six attempts.
        val r = repo.callWithRetry { paymentStatusContract.fetch(orderNo) }.c() ?: return@repeat
        if (r.status == "paid") {
            val s = r.member
            // A paid order without a member payload still returns true, but it leaves
            // membershipState and MemberGate unchanged.
            if (s != null) {
                membershipState.value = s
                MemberGate.update(s)
            }
            return true
        }
    }
    return false
}

/** Picks the first available coupon from the member info. */
suspend fun loadAvailableItem(
    repo: LuopanRepository,
    itemState: androidx.compose.runtime.MutableState<Coupon?>,
) {
    val ok = repo.callWithRetry { membershipContract.fetch() }.c()
    // The result is null when the fetch fails or no coupon has status "available". Otherwise it is
    // the first match in list order, and it replaces any earlier value.
    itemState.value = ok?.coupons?.firstOrNull { it.status == "available" }
}
