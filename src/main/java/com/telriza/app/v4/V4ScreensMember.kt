/*
 * Shows the member's coupon list with a back arrow, a redeem-code entry and a success dialog for
 * each of two flows. The list lives in listState and is filled by loadMemberInfo, once on entry
 * and again after every redeem callback, and the body renders it as loading, empty or a list of
 * cards. Redeeming and using a coupon report back through two separate nullable message states.
 * Each message stays on screen as a dialog until dismissed, and dismissing sets its state back to
 * null.
 */
package com.telriza.app.v4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MCouponDto as Coupon
import kotlinx.coroutines.launch
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import com.telriza.app.member.MemberBundles
import com.telriza.app.member.MemberGate
import com.telriza.app.member.MembershipConfig as MemberInfo2
import com.telriza.app.member.MembershipStatus as MemberStatus
import com.telriza.app.screens.AppPalette as V4Palette
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.V4Fonts

@Composable
fun CouponListScreen(nav: V4Nav) {
    // Remembered, so one repository instance serves the first load and every later redeem and
    // reload across recompositions.
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // null while the coupons are still loading
    val listState = remember { mutableStateOf<List<Coupon>?>(null) }
    val redeemState = remember { mutableStateOf<String?>(null) }
    val successState = remember { mutableStateOf<String?>(null) }
    // The Unit key makes this run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        loadMemberInfo(repo, listState)
    }
    Column(modifier = Modifier.fillMaxSize().background(V4Palette.background)) {
        Box(modifier = Modifier.fillMaxWidth().height(46.dp).padding(horizontal = 10.dp)) {
            Box(
                modifier = Modifier.align(Alignment.CenterStart).size(34.dp).clickable { nav.back() },
                contentAlignment = Alignment.Center
            ) {
                Text("‹", color = V4Palette.textPrimary, fontSize = 24.sp)
            }
            Text(
                "我的优惠券", modifier = Modifier.align(Alignment.Center), color = V4Palette.textPrimary,
                fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.serif
            )
        }
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp).padding(top = 8.dp)
        ) {
            // The first lambda hands the typed code to repo.redeemCoupon, and the second gets the
            // resulting message. The message is stored for the dialog below, and the list is
            // reloaded through the remembered scope because this callback is not a coroutine.
            // listState is not set back to null first, so the old list stays visible until the
            // reload writes the new one.
            redeemCodeDialog({ code -> repo.redeemCoupon(code) }) { message ->
                redeemState.value = message
                scope.launch { loadMemberInfo(repo, listState) }
            }
            Spacer(Modifier.height(14.dp))
            // Three states: null shows the loading text, an empty list shows the empty-state hint,
            // and anything else shows the count header and the cards.
            if (listState.value == null) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 110.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("加载中…", color = V4Palette.textMuted, fontSize = 13.sp)
                }
            } else if (listState.value!!.isEmpty()) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = 80.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("🎫", fontSize = 38.sp)
                    Spacer(Modifier.height(12.dp))
                    Text(
                        "暂无优惠券", color = V4Palette.textPrimary, fontSize = 15.sp,
                        fontWeight = FontWeight.Bold, fontFamily = V4Fonts.serif
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        "在「中观好物」购买指定设备,支付后即赠会员充值5折券",
                        color = V4Palette.textMuted, fontSize = 12.sp,
                        textAlign = TextAlign.Center, lineHeight = 18.sp
                    )
                }
            } else {
                // Only an exact status of "available" counts. For example, three coupons with
                // statuses available, available and used give "2 张可用", while all three cards are
                // still drawn below.
                val available = listState.value!!.count { it.status == "available" }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 2.dp, bottom = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "我的优惠券", color = V4Palette.textSecondary, fontSize = 14.sp,
                        fontWeight = FontWeight.Bold, fontFamily = V4Fonts.serif
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        "$available 张可用", color = V4Palette.accent, fontSize = 11.sp,
                        fontFamily = V4Fonts.sans
                    )
                }
                Spacer(Modifier.height(10.dp))
                for (coupon in listState.value!!) {
                    // Tapping a card passes it to useCoupon with nav and successState, which is
                    // the only link from a card to the success dialog at the bottom.
                    MemberCard2(coupon) { useCoupon(coupon, nav, successState) }
                    Spacer(Modifier.height(12.dp))
                }
            }
            Spacer(Modifier.height(24.dp))
        }
    }
    // These dialogs are placed after the main Column so they are composed on top of the content.
    // Each stays shown while its state is non-null, and both can be open at once.
    redeemState.value?.let { message ->
        showSuccessDialog(message, onDismiss = { redeemState.value = null })
    }
    // The value is copied to a local first because State.value is an interface property that
    // Kotlin will not smart-cast after the null check.
    val success = successState.value
    if (success != null) {
        showSuccessDialog(success, "已到账") { successState.value = null }
    }
}

/*
 * Builds the membership purchase screen, which shows the current status, a trial offer, a coupon,
 * the plan cards grouped as VIP, SVIP and bundle, a CORS entry, a benefit table and a pinned pay
 * bar with a payment-method sheet. The screen first paints from the values cached in MemberGate. A
 * one-time effect then refreshes config and status from LuopanRepository, fixes the selected SKU
 * and loads the coupon. Every recomposition derives the plan lists, the current plan and its
 * coupon price from the shared states. Restore, trial and payment calls run in the composition's
 * coroutine scope and receive the same state holders that the UI reads.
 */

/**
 * Keeps all screen state in remembered holders so it survives recomposition. The states are cached
 * config, cached status, the selected SKU, a processing flag, the visibility of the pay sheet and
 * the loaded coupon.
 */
@Composable
fun MemberCenterScreen(nav: V4Navigator) {
    val context = LocalContext.current
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // Seeded from MemberGate's cache so plans and prices can render before the network refresh
    // finishes; null means there is nothing cached yet.
    val cfgState = remember { mutableStateOf<MemberInfo2?>(MemberGate.cachedConfig()) }
    // Also seeded from the cache. When it is null, level falls back to "register" further down and
    // the user is treated as a non-member.
    val planState = remember { mutableStateOf<MemberStatus?>(MemberGate.cachedStatus()) }
    // Default selection before any config is known. The effect below keeps it only if the loaded
    // plans contain this SKU.
    val selSkuState = remember { mutableStateOf("svip_12m") }
    val processingState = remember { mutableStateOf(false) }
    val payDialogState = remember { mutableStateOf(false) }
    val couponState = remember { mutableStateOf<Coupon?>(null) }

    // 后台刷新 + 默认选中
    LaunchedEffect(Unit) {
        // A failed call gives null from valueOrNull, so the cached config stays in place instead
        // of being cleared.
        repo.callWithRetry { membershipConfig() }.valueOrNull()?.let { latestCfg ->
            cfgState.value = latestCfg
        }
        // A fresh status is written both to local state and back into MemberGate, so the cache
        // matches what this screen now shows.
        repo.callWithRetry { membershipStatus() }.valueOrNull()?.let { latestStatus ->
            planState.value = latestStatus
            MemberGate.updateStatus(latestStatus)
        }
        // Runs only after both fetches, so the selection check sees the refreshed plan list. With
        // no config at all, the current selection is left unchanged.
        cfgState.value?.plans?.let { plans ->
            val current = selSkuState.value
            val groups = MemberBundles.groupByType(plans)
            val all = groups.allItems
            // Keeps the current SKU if it exists. Otherwise it takes the first recommended
            // single-app item, then the first SVIP, VIP or bundle item. For example, if "svip_12m"
            // is absent and nothing is recommended, the first SVIP entry wins.
            val picked = if (all.none { it.sku == current }) {
                (all.firstOrNull { it.recommended && !it.hasMultipleApps }
                    ?: groups.svip.firstOrNull()
                    ?: groups.vip.firstOrNull()
                    ?: groups.bundle.firstOrNull())?.sku
            } else {
                current
            }
            // When every group is empty, picked is null and selSkuState keeps its old value.
            picked?.let { selSkuState.value = it }
        }
        // The coupon is loaded last, after config and status have been refreshed. Until it
        // arrives, couponState stays null and all prices show undiscounted.
        loadCoupon(repo, couponState)
    }

    // Recomputed on each recomposition from whatever config is current, so a late refresh regroups
    // the cards automatically.
    val groups = MemberBundles.groupByType(cfgState.value?.plans ?: emptyList())
    // Without any grouped items from config, VIP and SVIP cards come from FALLBACK_PLANS filtered
    // by level, and no bundle section is shown.
    val usingFallback = groups.allItems.isEmpty()
    val vipPlan = if (usingFallback) FALLBACK_PLANS.filter { it.level == "VIP" } else groups.vip.map { it.toMemberPlan() }
    val svipPlan = if (usingFallback) FALLBACK_PLANS.filter { it.level == "SVIP" } else groups.svip.map { it.toMemberPlan() }
    val bundlePlans = if (usingFallback) emptyList() else groups.bundle.map { it.toMemberPlan() }
    val all = vipPlan + svipPlan + bundlePlans
    // Read from the raw config plans, not from the grouped lists. A trial offer can therefore
    // appear even while fallback plans are displayed, and it is absent when config is null.
    val trialPlan = cfgState.value?.plans?.firstOrNull { it.isTrial }

    val selSku = selSkuState.value
    // Resolution order is the selected SKU, then the first recommended plan, then the first plan.
    // This covers a selection that does not match any shown card, for example the default SKU
    // while fallback plans are in use.
    val curPlan = all.firstOrNull { it.sku == selSku } ?: all.firstOrNull { it.recommended } ?: all.first()
    // A non-null result means a coupon applies to this plan. The pay bar, subtitle and sheet all
    // switch their text based on that null check.
    val curPlanPrice = memberPrice(couponState, curPlan)
    val level = planState.value?.level ?: "register"
    // Only the exact strings "VIP" and "SVIP" count as membership. Any other level, including the
    // "register" default, is treated as a non-member.
    val isMember = level == "VIP" || level == "SVIP"

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().background(AppColors.bg)) {
            Box(modifier = Modifier.fillMaxWidth().height(46.dp).padding(horizontal = 10.dp)) {
                Box(
                    modifier = Modifier.align(Alignment.CenterStart).size(34.dp).clickable { nav.back() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "‹", color = AppColors.ink, fontSize = 24.sp)
                }
                Text(
                    text = "开通会员",
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.ink,
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp,
                    fontFamily = TitleFontFamily
                )
                Text(
                    text = "恢复",
                    color = AppColors.ink3,
                    fontSize = 12.sp,
                    modifier = Modifier.align(Alignment.CenterEnd).clickable {
                        // Launched in the remembered scope, so a restore still running is
                        // cancelled if the screen leaves composition.
                        scope.launch { restoreMembership(context, repo, planState) }
                    })
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .padding(top = 6.dp)
            ) {
                // Only the first entitlement's name is passed on. A missing status or an empty
                // list gives null.
                val entitlement = planState.value?.entitlements?.firstOrNull()?.name
                MemberStatusCard(
                    level,
                    entitlement,
                    planState.value?.nickname ?: "",
                    planState.value?.expiresAt ?: ""
                )
                Spacer(modifier = Modifier.height(16.dp))

                // All three conditions must hold. trialUsed being null counts as not used, so a
                // missing status together with a trial plan still shows the offer.
                if (!isMember && trialPlan != null && planState.value?.trialUsed != true) {
                    // claimTrial receives processingState, the same flag that disables the pay
                    // button and changes its label.
                    TrialOfferCard(onClaim = {
                        scope.launch { claimTrial(context, repo, processingState, planState) }
                    })
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // The coupon card appears only once a coupon has been loaded; tapping it opens the
                // coupon list instead of applying anything here.
                couponState.value?.let { coupon ->
                    CouponCard(coupon, onClick = { nav.openCoupons() })
                    Spacer(modifier = Modifier.height(16.dp))
                }

                if (vipPlan.isNotEmpty()) {
                    PlanSectionHead(
                        title = "VIP", accentTop = AppColors.redBg, accentBg = AppColors.redInk,
                        sub = "易学爱好者",
                        label = "基础全功能"
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // IntrinsicSize.Max, combined with fillMaxHeight on each weighted box, makes
                    // all cards in the row as tall as the tallest one. Every plan in the group
                    // gets an equal share of the width.
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max)
                    ) {
                        for (plan in vipPlan) {
                            Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                                // active compares against curPlan, not selSku, so the plan chosen
                                // by the fallback order is highlighted even when the stored SKU
                                // matches nothing.
                                PlanCard(
                                    plan = plan,
                                    active = curPlan.sku == plan.sku,
                                    price = memberPrice(couponState, plan),
                                    onClick = { selSkuState.value = plan.sku }
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Same layout as the VIP row, driven by the SVIP list. Tapping a card only changes
                // the selection; nothing is bought until the pay sheet is used.
                if (svipPlan.isNotEmpty()) {
                    PlanSectionHead(
                        title = "SVIP", accentTop = GOLD_DEEP, accentBg = AppColors.goldBg,
                        sub = "专业版", label = "解锁全部权益"
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max)
                    ) {
                        for (plan in svipPlan) {
                            Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                                PlanCard(
                                    plan = plan,
                                    active = curPlan.sku == plan.sku,
                                    price = memberPrice(couponState, plan),
                                    onClick = { selSkuState.value = plan.sku }
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Only config-provided bundle items reach this section. In fallback mode
                // bundlePlans is empty and the whole section is skipped.
                if (bundlePlans.isNotEmpty()) {
                    PlanSectionHead(
                        title = "三才", accentTop = GOLD_DEEP, accentBg = AppColors.goldBg,
                        sub = "三才会员", label = "罗盘 / 国学 / 择日 三端通用"
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max)
                    ) {
                        for (plan in bundlePlans) {
                            Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                                PlanCard(
                                    plan = plan,
                                    active = curPlan.sku == plan.sku,
                                    price = memberPrice(couponState, plan),
                                    onClick = { selSkuState.value = plan.sku }
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(13.dp))
                        .background(AppColors.surface)
                        .border(1.dp, AppColors.line, RoundedCornerShape(13.dp))
                        .padding(horizontal = 14.dp, vertical = 12.dp)
                ) {
                    // Fixed explanatory text that does not depend on config or status.
                    Text(
                        text = "会员 = 功能权限,CORS = 差分连接,二者为独立双轨,互不包含。VIP 体验仅限领取一次,到期自动回到注册状态,不会自动扣费。SVIP 在 VIP 全部功能之上,额外开放全盘分金、卦爻推演、随身笔记、智能分析等专业权益。",
                        color = AppColors.ink3, fontSize = 11.5.sp,
                        lineHeight = 18.sp
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))

                // The per-day figure from config is divided by 100 for display, so a value of 300
                // shows as 3. With no config or no pricing, the card shows 2.
                val corsPrice = cfgState.value?.pricing?.pricePerDayFen()?.div(100) ?: 2
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(15.dp))
                        .background(AppColors.blueBg)
                        .border(1.dp, AppColors.blueInk.copy(alpha = 0.24f), RoundedCornerShape(15.dp))
                        .clickable { nav.openCors() }
                        .padding(horizontal = 14.dp, vertical = 13.dp)
                ) {
                    Box(
                        modifier = Modifier.size(38.dp).clip(RoundedCornerShape(11.dp)).background(AppColors.blueInk),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = "◎", color = Color.White, fontSize = 20.sp)
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "CORS 差分账号",
                                color = AppColors.blueInk,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = TitleFontFamily
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = "¥$corsPrice / 天",
                                color = AppColors.blueInk,
                                fontSize = 13.sp,
                                fontFamily = TitleFontFamily
                            )
                        }
                        Text(
                            text = "厘米级 RTK 差分连接 · 按天计费,需单独购买;后台可调价。",
                            color = AppColors.ink3, fontSize = 11.sp
                        )
                    }
                    Text(text = "›", color = AppColors.blueInk, fontSize = 20.sp)
                }
                Spacer(modifier = Modifier.height(16.dp))

                PlanSectionHead(
                    title = null, accentTop = AppColors.ink, accentBg = AppColors.surface,
                    sub = "会员权益对照", label = "注册 / VIP / SVIP"
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Receives the possibly null config and renders from whatever is loaded at the
                // moment.
                MemberBenefitTable(cfgState.value)
                Spacer(modifier = Modifier.height(96.dp))
            }

            // Placed outside the weighted scroll column, so it keeps its natural height and stays
            // pinned below the scrolling content.
            Column {
                Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(AppColors.line))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.bg)
                        .padding(horizontal = 16.dp, vertical = 11.dp)
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.Bottom) {
                            Text(
                                text = "¥",
                                color = AppColors.redBg,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = TitleFontFamily
                            )
                            // With a coupon price, the big number is discountedPriceText built
                            // from the coupon value and the list price; otherwise the list price
                            // is shown as is.
                            Text(
                                text = curPlanPrice?.let { discountedPriceText(it, curPlan.price) }
                                    ?: curPlan.price.toString(),
                                color = AppColors.redBg,
                                fontSize = 26.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = TitleFontFamily
                            )
                            // The struck-through list price appears only when a coupon price
                            // exists, beside the discounted figure.
                            if (curPlanPrice != null) {
                                Spacer(modifier = Modifier.width(6.dp))
                                Text(
                                    text = "¥${curPlan.price}",
                                    modifier = Modifier.padding(bottom = 3.dp),
                                    color = AppColors.ink3,
                                    fontSize = 13.sp,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            }
                        }
                        // Appends the coupon amount and switches to GOLD_DEEP only when a coupon
                        // applies. Otherwise the text is just title and period.
                        Text(
                            text = curPlan.title + " · " + curPlan.period +
                                (curPlanPrice?.let { " · " + formatYuan(it) + "券已抵扣" } ?: ""),
                            color = if (curPlanPrice != null) GOLD_DEEP else AppColors.ink3,
                            fontSize = 11.sp
                        )
                    }
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(14.dp))
                            .background(
                                Brush.linearGradient(
                                    listOf(Color(0xFFE1623A), AppColors.redBg, Color(0xFFB0431D))
                                )
                            )
                            .clickable(enabled = !processingState.value) { payDialogState.value = true }
                            .padding(horizontal = 30.dp, vertical = 14.dp)
                    ) {
                        Text(
                            if (processingState.value) "处理中…" else "立即开通",
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = TitleFontFamily
                        )
                    }
                }
            }
        }

        // Drawn after the main Column inside the same Box, so the scrim and sheet cover the
        // screen.
        if (payDialogState.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x73000000))
                    .clickable { payDialogState.value = false },
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                        .background(AppColors.sheet)
                        .clickable(enabled = false) {}
                        .padding(16.dp)
                        .padding(bottom = 24.dp)
                ) {
                    Text(
                        text = "选择支付方式",
                        color = AppColors.ink,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Example: with a coupon, the text becomes the discounted figure followed by
                    // the coupon amount and the original price in parentheses. Without a coupon it
                    // is just the list price.
                    val total = curPlanPrice?.let {
                        discountedPriceText(it, curPlan.price) + "(" + formatYuan(it) + "券已抵 原价¥" + curPlan.price + ")"
                    } ?: curPlan.price.toString()
                    Text(
                        text = curPlan.title + " · " + curPlan.period + " · 合计 ¥" + total,
                        color = AppColors.ink3,
                        fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.height(14.dp))
                    // The sheet closes before the coroutine starts. curPlan and curPlanPrice are
                    // captured as they are at the moment of the tap.
                    PayMethodRow(
                        title = "微信支付",
                        glyph = "微",
                        color = Color(0xFF2DC100),
                        onClick = {
                            payDialogState.value = false
                            scope.launch {
                                // The routine receives the same processing, coupon and status
                                // holders that drive the pay bar, coupon card and status card, so
                                // any change it writes shows up on this screen.
                                payByWechat(context, repo, curPlan, curPlanPrice, processingState, couponState, planState)
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    PayMethodRow(
                        title = "支付宝",
                        glyph = "支",
                        color = Color(0xFF1677FF),
                        onClick = {
                            payDialogState.value = false
                            scope.launch {
                                // Same arguments as the WeChat path. Only the payment routine
                                // being called differs.
                                payByAlipay(context, repo, curPlan, curPlanPrice, processingState, couponState, planState)
                            }
                        }
                    )
                }
            }
        }
    }
}
