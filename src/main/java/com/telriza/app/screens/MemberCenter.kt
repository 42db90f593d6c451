/*
 * The member pages of the main shell: the member centre (status, trial, plans bought through
 * memberBuy, orders, restore), the coupon list with the redeem-code entry, and the expiry reminder
 * overlay. Status, plans, orders and coupons come from the server through LuopanRepository; the
 * shared status is kept by MembershipManager, which MemberGate reads.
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

// ─── 会员中心 ───
@Composable
fun MemberCenterScreen(nav: NavActions) {
    val context = LocalContext.current
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    val status = remember { mutableStateOf(MembershipManager.getStatus()) }
    val plans = remember { mutableStateOf(MembershipManager.getConfig()?.plans.orEmpty()) }
    val orders = remember { mutableStateOf<List<MembershipOrder>>(emptyList()) }
    val coupon = remember { mutableStateOf<MCouponDto?>(null) }
    val busy = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        MembershipManager.refreshMembership(repo)
        status.value = MembershipManager.getStatus()
        plans.value = MembershipManager.getConfig()?.plans.orEmpty()
        loadAvailableItem(repo, coupon)
        orders.value = repo.call { LuopanServices.api.listMembershipOrders("") }.data?.orders.orEmpty()
    }
    val tier = status.value?.effectiveTier ?: "register"
    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        MemberTopBar("会员中心", nav.pop)
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
            MemberCardBox {
                Text(tierName(tier), color = AppPalette.ink, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                val end = status.value?.grants?.mapNotNull { it.endsAt }?.maxOrNull()
                Text(if (end != null) "有效期至 ${MemberDates.formatChineseDate(end)}" else "未开通会员", color = AppPalette.ink3, fontSize = 12.sp)
            }
            Spacer(Modifier.height(12.dp))
            if (tier == "register" && status.value?.trialClaimed != true) {
                MemberButton("免费体验 7 天 · VIP 全功能", AppPalette.gold) {
                    if (!busy.value) { busy.value = true; scope.launch { claimTrial(context, repo, status, busy) } }
                }
                Spacer(Modifier.height(12.dp))
            }
            coupon.value?.let { c ->
                MemberCardBox(Modifier.clickable { nav.push(PageId.MY_COUPONS) }) {
                    Text(c.name, color = AppPalette.goldDeep, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    Text(couponLine(c), color = AppPalette.ink3, fontSize = 12.sp)
                }
                Spacer(Modifier.height(12.dp))
            }
            for (plan in plans.value.filter { !it.isFreeTrial }) {
                val pkg = PackageVm(plan.sku, plan.level, plan.name.ifBlank { "${plan.durationDays} 天" }, plan.priceFen / 100, plan.perMonthLabel)
                val discount = couponDiscount(coupon.value)
                PlanRow(pkg, discount) { channel ->
                    if (!busy.value) {
                        busy.value = true
                        scope.launch { memberBuy(context, repo, pkg, discount, channel, coupon, status, scope) { busy.value = it } }
                    }
                }
                Spacer(Modifier.height(8.dp))
            }
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Box(Modifier.weight(1f)) { MemberButton("我的优惠券", AppPalette.ink3) { nav.push(PageId.MY_COUPONS) } }
                Box(Modifier.weight(1f)) {
                    MemberButton("恢复购买", AppPalette.ink3) { scope.launch { RestorePurchase(context, repo, status)(this) } }
                }
            }
            if (orders.value.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                Text("我的订单", color = AppPalette.ink2, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                for (o in orders.value) {
                    Text(
                        "${o.title}  ¥${formatFen(o.amountFen)}  ${orderStatusText(o.status)}  ${MemberDates.formatChineseDate(o.createdAt)}",
                        color = AppPalette.ink3, fontSize = 12.sp, modifier = Modifier.padding(top = 6.dp),
                    )
                }
            }
        }
    }
}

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

/** 取第一张可用优惠券；没有时为 null。 */
suspend fun loadAvailableItem(repo: LuopanRepository, coupon: MutableState<MCouponDto?>) {
    coupon.value = repo.call { LuopanServices.api.listMembershipCoupons() }.data?.coupons?.firstOrNull { it.status == "available" }
}

@Composable
private fun PlanRow(plan: PackageVm, discount: Double?, onBuy: (String) -> Unit) {
    MemberCardBox {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("${plan.level} · ${plan.title}", color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Text(plan.perMonth, color = AppPalette.ink3, fontSize = 12.sp)
            }
            val fen = if (discount != null) Math.round(discount * plan.price * 100.0).toInt() else plan.price * 100
            Text("¥${formatFen(fen)}", color = AppPalette.red, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Box(Modifier.weight(1f)) { MemberButton("微信支付", Color(0xFF2DC100)) { onBuy("wechat") } }
            Box(Modifier.weight(1f)) { MemberButton("支付宝", Color(0xFF1677FF)) { onBuy("alipay") } }
        }
    }
}

// 分 → 元：9800 → "98"，3270 → "32.7"
fun formatFen(fen: Int): String =
    if (fen % 100 == 0) (fen / 100).toString() else "%.2f".format(fen / 100.0).trimEnd('0')

private fun tierName(tier: String): String = when (tier) {
    "SVIP" -> "SVIP 专业版"
    "VIP" -> "VIP 会员"
    else -> "注册用户"
}

private fun orderStatusText(status: String): String = when (status) {
    "paid" -> "已支付"
    "closed", "cancelled" -> "已关闭"
    else -> "待支付"
}

