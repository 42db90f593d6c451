/*
 * The pieces the v4 member centre and coupon list (V4ScreensMember.kt) call, written from those
 * calls in their plainest form: the plan cards and rows, the status card, the trial and coupon
 * cards, the benefit table, the pay-method rows, and the calls behind them. Status, config, orders
 * and coupons come from the server through LuopanRepository; buying goes through the shell's
 * memberBuy (WeChat / Alipay), restore and trial through RestorePurchase and claimTrial. Nothing
 * here grants a membership: only the server's answer does.
 */
package com.telriza.app.v4

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.data.ApiResult
import app.data.LoginSession
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.member.CorsConfig
import com.telriza.app.member.MCouponDto
import com.telriza.app.member.MGrant
import com.telriza.app.member.MRedeemResp
import com.telriza.app.member.MemberBundles
import com.telriza.app.member.MemberDates
import com.telriza.app.member.MembershipConfig
import com.telriza.app.member.MembershipManager
import com.telriza.app.member.MembershipStatus
import com.telriza.app.member.PlanDto
import com.telriza.app.screens.MemberButton
import com.telriza.app.screens.MemberCardBox
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PackageVm
import com.telriza.app.screens.PageId
import com.telriza.app.screens.RedeemContent
import com.telriza.app.screens.RestorePurchase
import com.telriza.app.screens.couponDiscount
import com.telriza.app.screens.couponLine
import com.telriza.app.screens.discountText
import com.telriza.app.screens.formatFen
import com.telriza.app.screens.loadAvailableItem
import com.telriza.app.screens.memberBuy
import com.telriza.app.ui2.AppColors
import kotlinx.coroutines.coroutineScope

/** The member pages take the PageId graph's navigation. */
typealias V4Navigator = NavActions

/**
 * Both open by pushing a PageId onto the navigation stack.
 */
fun NavActions.openCoupons() = push(PageId.MY_COUPONS)
fun NavActions.openCors() = push(PageId.CORS_CONFIG)

/**
 * GOLD_DEEP is a fixed colour, not an AppColors token. The trial offer heading and coupon names
 * use it.
 */
val GOLD_DEEP = Color(0xFF8C6A22)
/**
 * The blue tones are the waterIn pair of AppColors under the names the member pages use.
 */
val AppColors.blueBg: Color get() = AppColors.waterInBg
val AppColors.blueInk: Color get() = AppColors.waterIn
val AppColors.sheet: Color get() = AppColors.surface

// The server's status and config under the names the member centre reads them by
val MembershipStatus.level: String get() = effectiveTier
val MembershipStatus.entitlements: List<MGrant> get() = grants
/**
 * A grant is named by its sourceSku, or by its level when sourceSku is null.
 */
val MGrant.name: String get() = sourceSku ?: level
/**
 * This is not a field of the status: it is the logged-in phone from LoginSession. MemberStatusCard
 * shows 未登录 when it is blank.
 */
val MembershipStatus.nickname: String get() = LoginSession.getPhone()
/**
 * This is the greatest endsAt across all grants, compared as strings, and it is null when no grant
 * has an end. String comparison gives the latest end only while every value uses the same
 * fixed-width format.
 */
val MembershipStatus.expiresAt: String? get() = grants.mapNotNull { it.endsAt }.maxOrNull()
val MembershipStatus.trialUsed: Boolean get() = trialClaimed
val MembershipConfig.pricing: CorsConfig? get() = cors
fun CorsConfig.pricePerDayFen(): Int = getPricePerDayFen()
val PlanDto.isTrial: Boolean get() = isFreeTrial
val MemberBundles.Groups.allItems: List<PlanDto> get() = allItems()

/**
 * Data is returned only when isOk(). On any failure code the data is dropped and null comes back.
 */
fun <T> ApiResult<T>.valueOrNull(): T? = if (isOk()) data else null

/**
 * These two call the api directly, without the repository's call wrapper that redeemCoupon goes
 * through.
 */
suspend fun membershipConfig() = LuopanServices.api.getMembershipConfig()
suspend fun membershipStatus() = LuopanServices.api.getMembershipStatus()
suspend fun LuopanRepository.redeemCoupon(code: String) = call { LuopanServices.api.redeemMembership(code) }

/** A plan card's figures: price in whole yuan. */
data class MemberPlan(
    val sku: String,
    val level: String,
    val title: String,
    val period: String,
    val price: Int,
    val recommended: Boolean = false,
    val perMonth: String = "",
)

// Shown until the server's config has plans.
val FALLBACK_PLANS = listOf(
    MemberPlan("vip_1m", "VIP", "月卡", "1 个月", 39, perMonth = "¥39 / 月"),
    MemberPlan("vip_3m", "VIP", "季卡", "3 个月", 98, perMonth = "¥32.7 / 月"),
    MemberPlan("vip_12m", "VIP", "年卡", "1 年", 198, perMonth = "¥16.5 / 月"),
    MemberPlan("svip_12m", "SVIP", "年卡", "1 年", 268, true, "¥22.3 / 月"),
    MemberPlan("svip_60m", "SVIP", "长期", "5 年", 888, perMonth = "¥14.8 / 月"),
)

/**
 * Builds the plan-card figures from a server plan. The name falls back to the period text when
 * blank, and the price goes from fen to whole yuan.
 */
fun PlanDto.toMemberPlan(): MemberPlan {
    /**
     * The period uses the first unit that divides evenly, years before months before days. For
     * example, 365 gives 1 年, 730 gives 2 年, 90 gives 3 个月, 360 gives 12 个月 (it is no multiple of
     * 365), and 45 gives 45 天.
     */
    val period = if (durationDays % 365 == 0) "${durationDays / 365} 年" else if (durationDays % 30 == 0) "${durationDays / 30} 个月" else "$durationDays 天"
    /**
     * priceFen / 100 is integer division, so for example 3990 fen becomes 39 and any fen remainder
     * is dropped.
     */
    return MemberPlan(sku, level, name.ifBlank { period }, period, priceFen / 100, recommended, perMonthLabel)
}

/** The held coupon's discount rate when it applies to member plans, else null. */
fun memberPrice(coupon: MutableState<MCouponDto?>, plan: MemberPlan): Double? = couponDiscount(coupon.value)

// 30 元 at 0.8 → "24"
fun discountedPriceText(rate: Double, price: Int): String = formatFen(Math.round(rate * price * 100.0).toInt())

// 0.8 → "8折"
fun formatYuan(rate: Double): String = "${discountText(rate)}折"

/**
 * Passes through to the shared loader, which fills the coupon state.
 */
suspend fun loadCoupon(repo: LuopanRepository, coupon: MutableState<MCouponDto?>) = loadAvailableItem(repo, coupon)

suspend fun loadMemberInfo(repo: LuopanRepository, list: MutableState<List<MCouponDto>?>) {
    // After this the list is never null. A failed call, missing data or missing coupons all set an
    // empty list.
    list.value = repo.call { LuopanServices.api.listMembershipCoupons() }.data?.coupons.orEmpty()
}

/**
 * The function RestorePurchase returns runs inside a fresh coroutineScope. This call therefore
 * returns only after every coroutine launched in that scope has finished.
 */
suspend fun restoreMembership(ctx: Context, repo: LuopanRepository, status: MutableState<MembershipStatus?>) =
    coroutineScope { RestorePurchase(ctx, repo, status)(this) }

suspend fun claimTrial(ctx: Context, repo: LuopanRepository, busy: MutableState<Boolean>, status: MutableState<MembershipStatus?>) {
    // busy acts as a guard, so a second tap while a claim is running returns at once. Nothing here
    // resets busy; clearing it is up to the claimTrial it calls.
    if (busy.value) return
    busy.value = true
    com.telriza.app.screens.claimTrial(ctx, repo, status, busy)
}

/**
 * Both pay entries differ only in the channel string they give pay ("wechat" or "alipay").
 */
suspend fun payByWechat(ctx: Context, repo: LuopanRepository, plan: MemberPlan, rate: Double?, busy: MutableState<Boolean>,
                        coupon: MutableState<MCouponDto?>, status: MutableState<MembershipStatus?>) =
    pay(ctx, repo, plan, rate, "wechat", busy, coupon, status)

suspend fun payByAlipay(ctx: Context, repo: LuopanRepository, plan: MemberPlan, rate: Double?, busy: MutableState<Boolean>,
                        coupon: MutableState<MCouponDto?>, status: MutableState<MembershipStatus?>) =
    pay(ctx, repo, plan, rate, "alipay", busy, coupon, status)

private suspend fun pay(ctx: Context, repo: LuopanRepository, plan: MemberPlan, rate: Double?, channel: String,
                        busy: MutableState<Boolean>, coupon: MutableState<MCouponDto?>, status: MutableState<MembershipStatus?>) {
    // The same busy guard as claimTrial. Here memberBuy gets a callback that writes busy, so
    // memberBuy decides when busy clears.
    if (busy.value) return
    busy.value = true
    coroutineScope {
        // The MemberPlan is repacked as a PackageVm with its sku, level, title, whole-yuan price
        // and perMonth text. coroutineScope makes pay wait for any coroutine memberBuy launches in
        // this scope.
        memberBuy(ctx, repo, PackageVm(plan.sku, plan.level, plan.title, plan.price, plan.perMonth), rate, channel, coupon, status, this) { busy.value = it }
    }
}

/** A coupon opens where it can be used: mall coupons the shop, member coupons the member centre. */
fun useCoupon(coupon: MCouponDto, nav: NavActions, success: MutableState<String?>) {
    // Only a status of exactly available opens a page. A mall scope goes to the goods list, and
    // any other scope goes to the member centre.
    if (coupon.status != "available") return
    nav.push(if (coupon.scope == "mall") PageId.GOODS_LIST else PageId.MEMBER_CENTER)
}

/** The redeem-code entry; the reward is worded for the caller's dialog and the status kept. */
@Composable
fun redeemCodeDialog(redeem: suspend (String) -> ApiResult<MRedeemResp>, onResult: (String) -> Unit) {
    // When the redeem result carries a membership, the shared status is updated first. Then the
    // message is built: rewardType coupon names the coupon (优惠券 when its name is blank) with its
    // valid-to date, and any other type reports level, days and expiry.
    RedeemContent(redeem) { r ->
        r.membership?.let { MembershipManager.updateStatus(it) }
        onResult(
            if (r.rewardType == "coupon") "已领 ${r.couponName.ifBlank { "优惠券" }}\n有效期至 ${MemberDates.formatChineseDate(r.couponValidTo)}"
            else "已到账 ${r.level} ${r.days}天\n有效期至 ${MemberDates.formatChineseDate(r.expire)}"
        )
    }
}

@Composable
fun showSuccessDialog(message: String, heading: String = "兑换成功", onDismiss: () -> Unit) {
    // Tapping outside the dialog and pressing the button both call the same onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        MemberCardBox {
            Text(heading, color = AppColors.ink, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(message, color = AppColors.ink3, fontSize = 13.sp, modifier = Modifier.padding(vertical = 10.dp))
            MemberButton("知道了", AppColors.red, onDismiss)
        }
    }
}

@Composable
fun MemberCard2(coupon: MCouponDto, onClick: () -> Unit) {
    // The click is enabled only for an available coupon, so other statuses do not respond.
    // CouponCard below has no such check.
    MemberCardBox(Modifier.clickable(enabled = coupon.status == "available") { onClick() }) {
        Text(coupon.name, color = AppColors.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(couponLine(coupon), color = AppColors.ink3, fontSize = 12.sp)
    }
}

@Composable
fun MemberStatusCard(level: String, entitlement: String?, nickname: String, expiresAt: String) {
    MemberCardBox {
        Text(nickname.ifBlank { "未登录" }, color = AppColors.ink3, fontSize = 12.sp)
        // SVIP and VIP get their own titles; any other level, blank included, reads as 注册用户.
        Text(
            when (level) { "SVIP" -> "SVIP 专业版"; "VIP" -> "VIP 会员"; else -> "注册用户" },
            color = AppColors.ink, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = TitleFontFamily,
        )
        // The validity line appears only for VIP or SVIP. It shows the entitlement, or the level
        // when that is null, and the formatted expiresAt.
        Text(
            if (level == "VIP" || level == "SVIP") "${entitlement ?: level} · 有效期至 ${MemberDates.formatChineseDate(expiresAt)}" else "未开通会员",
            color = AppColors.ink3, fontSize = 12.sp,
        )
    }
}

@Composable
fun TrialOfferCard(onClaim: () -> Unit) {
    MemberCardBox {
        // The card's text is fixed; only the claim action comes from the caller.
        Text("免费体验 7 天", color = GOLD_DEEP, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = TitleFontFamily)
        Text("VIP 全功能,到期自动回到注册状态", color = AppColors.ink3, fontSize = 12.sp, modifier = Modifier.padding(vertical = 8.dp))
        MemberButton("立即领取", AppColors.gold, onClaim)
    }
}

@Composable
fun CouponCard(coupon: MCouponDto, onClick: () -> Unit) {
    MemberCardBox(Modifier.clickable { onClick() }) {
        Text(coupon.name, color = GOLD_DEEP, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Text(couponLine(coupon), color = AppColors.ink3, fontSize = 12.sp)
    }
}

@Composable
fun PlanSectionHead(title: String?, accentTop: Color, accentBg: Color, sub: String, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null title drops the badge and its spacer, so sub starts at the row's left edge.
        if (title != null) {
            Box(Modifier.clip(RoundedCornerShape(6.dp)).background(accentBg).padding(horizontal = 7.dp, vertical = 2.dp)) {
                Text(title, color = accentTop, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold)
            }
            Spacer(Modifier.width(7.dp))
        }
        Text(sub, color = AppColors.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = TitleFontFamily)
        // The weighted spacer pushes the label to the right end of the row.
        Spacer(Modifier.weight(1f))
        Text(label, color = AppColors.ink3, fontSize = 11.sp)
    }
}

@Composable
fun PlanCard(plan: MemberPlan, active: Boolean, price: Double?, onClick: () -> Unit) {
    // SVIP plans use gold as their accent and every other level uses red.
    val accent = if (plan.level == "SVIP") AppColors.gold else AppColors.red
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.surface)
            .border(if (active) 1.5.dp else 1.dp, if (active) accent else AppColors.hair, RoundedCornerShape(16.dp))
            .clickable { onClick() }.padding(horizontal = 8.dp, vertical = 13.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(plan.title, color = AppColors.ink, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = TitleFontFamily)
        // price is a discount rate, not an amount. With rate 0.8 and a 39-yuan plan, 0.8 × 39 ×
        // 100 rounds to 3120 fen, which formatFen renders. With a null rate, the whole-yuan price
        // is shown as is.
        Text("¥" + (price?.let { discountedPriceText(it, plan.price) } ?: plan.price.toString()), color = AppColors.ink, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        // The original price appears only when a rate is applied.
        if (price != null) Text("原价 ¥${plan.price}", color = AppColors.ink3, fontSize = 10.5.sp)
        Text(plan.period, color = AppColors.ink3, fontSize = 10.5.sp)
        if (plan.perMonth.isNotBlank()) Text(plan.perMonth, color = AppColors.ink3, fontSize = 10.5.sp, textAlign = TextAlign.Center)
        // The 推荐 mark uses the same level accent as the border.
        if (plan.recommended) Text("推荐", color = accent, fontSize = 10.sp, fontWeight = FontWeight.Bold)
    }
}

/** The server config's benefit table: each benefit key with ✓ / — for 注册 / VIP / SVIP. */
@Composable
fun MemberBenefitTable(cfg: MembershipConfig?) {
    MemberCardBox {
        // A null config or an empty benefit map shows 加载中… and no rows.
        val benefits = cfg?.benefits.orEmpty()
        if (benefits.isEmpty()) Text("加载中…", color = AppColors.ink3, fontSize = 12.sp)
        for ((key, tiers) in benefits) {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text(key, Modifier.weight(2f), color = AppColors.ink2, fontSize = 12.sp)
                // Tiers are checked in a fixed column order. A missing tier key and false both
                // show —, and only true shows ✓.
                for (tier in listOf("register", "VIP", "SVIP")) {
                    Text(if (tiers[tier] == true) "✓" else "—", Modifier.weight(1f), color = AppColors.ink, fontSize = 12.sp, textAlign = TextAlign.Center)
                }
            }
        }
    }
}

@Composable
fun PayMethodRow(title: String, glyph: String, color: Color, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.surface2).clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The 34dp box is clipped with a 17dp radius, half its side, so the glyph sits in a
        // circle.
        Box(Modifier.size(34.dp).clip(RoundedCornerShape(17.dp)).background(color), contentAlignment = Alignment.Center) {
            Text(glyph, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.width(12.dp))
        Text(title, Modifier.weight(1f), color = AppColors.ink, fontSize = 15.sp)
        // The trailing arrow is plain text and not a separate tap target; the whole row handles
        // the click.
        Text("›", color = AppColors.ink3, fontSize = 18.sp)
    }
}
