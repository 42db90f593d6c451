/*
 * Renders the onboarding hub and runs the one-time reward claim around it. OnboardingHubScreen
 * reads finished steps from OnboardingStore and lays out OnboardingHeroCard, one StepRow per
 * OnboardingStep and SvipBenefitsCard, and it hands the claim button to claimOnboardReward.
 * OnboardingRewardGate runs the same claim outside the hub whenever OnboardingStore.pendingReward
 * is set. claimOnboardReward treats 200 and 409 alike as success, saves or refreshes membership
 * through MemberGate, and writes the expiry into OnboardingStore.rewardExpiry. RewardDialog reads
 * that value at display time, so the claim must finish before the dialog is shown. openStep
 * records the active step in OnboardingStore and then routes to the step's first sub-step.
 */
package com.telriza.app.onboarding

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.DateFormatter
import com.telriza.app.member.MemberGate
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.AppPage
import com.telriza.app.screens.NavActions as NavigationActions
import com.telriza.app.screens.BrandPalette as ThemeBrushes
import com.telriza.app.ui2.V4Fonts
import com.telriza.app.v4.V4TopBar
import java.time.LocalDate
import kotlinx.coroutines.launch

/**
 * Brushes and colours shared by the cards and the dialog below: gradBrand fills the "继续" pill of
 * the current step, panelGrad fills the dialog header, and goldGrad fills the accent bar, the logo
 * tile and the primary button.
 */
private val gradBrand = ThemeBrushes.brand
private val panelGrad = Brush.linearGradient(listOf(Color(0xFF2A2420), Color(0xFF1A1510)))
private val goldGrad = Brush.linearGradient(listOf(Color(0xFFF2C879), Color(0xFFD9A445)))

/**
 * gold1 is the first stop of goldGrad, reused as a flat colour for headline text; txtMute is for
 * secondary text on dark panels; ink2c is for text and icons drawn on the gold card and on gold
 * buttons.
 */
private val gold1 = Color(0xFFF2C879)
private val txtMute = Color(0xFFCBBE9C)
private val ink2c = Color(0xFF231C10)

/**
 * 上手引导中心：顶部奖励卡、6 步引导列表、SVIP 权益介绍，以及领取成功弹窗。
 */
@Composable
fun OnboardingHubScreen(nav: NavigationActions) {
    // done is the set of finished steps, read at composition. The progress count, allDone, the
    // current step and each row's stage are all derived from it, so they agree within one
    // composition.
    val done = OnboardingStore.doneSteps
    // allDone drives both the hero card's claim button and the "再学一遍" reset chip drawn over the
    // list.
    val allDone = OnboardingSteps.allStagesDone(done)
    // showReward toggles the RewardDialog overlay, drawn as the last child of the same Box as the
    // list.
    var showReward by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // One repository per screen instance, kept across recompositions by remember, so the
    // LaunchedEffect and the claim callback share it.
    val repo = remember { LuopanRepository() }
    // claiming guards against double taps: while a claim coroutine is running, further onClaim
    // calls do nothing.
    var claiming by remember { mutableStateOf(false) }

    // 已登录时同步一次服务端的引导奖励状态
    LaunchedEffect(Unit) {
        // Guests skip the sync entirely, so for them rewardClaimed and the expiry keep whatever
        // OnboardingStore already holds.
        if (!nav.isLoggedIn()) return@LaunchedEffect
        val result = repo.onboardStatus()
        if (result.ok) {
            val status = result.data
            if (status != null) {
                // The store is bound to the server user id before syncing, so the reward state
                // written next is kept under this account.
                OnboardingStore.bindUser(app.data.LoginSession.getUserId())
                val claimed = status.claimed
                // Passes the grant's expiry, which is null when there is no grant, together with
                // the claimed flag. A failed or empty response leaves the store untouched.
                OnboardingStore.syncReward(status.grant?.expireAt, claimed)
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(AppColors.bg)) {
        V4TopBar(title = "上手引导", onBack = nav.onBack, actions = null)
        Box(modifier = Modifier.fillMaxSize()) {
            // The list fills the Box. The reset chip and the reward dialog are later children of
            // the same Box, so they draw on top of it.
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(24.dp)) {
                item {
                    OnboardingHeroCard(
                        completed = done.size,
                        allDone = allDone,
                        claimed = OnboardingStore.rewardClaimed,
                        onClaim = {
                            if (!claiming) {
                                // Set before launching, so a second tap during the network call
                                // sees claiming = true and is ignored.
                                claiming = true
                                scope.launch {
                                    val code = claimOnboardReward(repo)
                                    // Reset as soon as the call returns, whatever the code, so a
                                    // failed claim can be tapped again.
                                    claiming = false
                                    // 409 means the reward was already claimed. By then
                                    // claimOnboardReward has reloaded the expiry, so the user sees
                                    // the same dialog as after a fresh claim. Any other code, for
                                    // example 500, only shows a toast.
                                    if (code == 200 || code == 409) {
                                        showReward = true
                                    } else {
                                        Toast.makeText(context, "领取失败，请稍后重试", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        },
                    )
                }
                // steps follows the enum declaration order, which is also the display order and
                // the order used to pick the current step.
                val steps = OnboardingStep.entries
                val current = steps.firstOrNull { it !in done }
                items(steps) { step ->
                    val stage = when {
                        step in done -> "done"
                        step == current -> "cur"
                        else -> "todo"
                    }
                    StepRow(step = step, stage = stage, onClick = { nav.openStep(step) })
                }
                item { SvipBenefitsCard() }
            }
            // The chip appears only when every stage is done. Tapping it calls resetProgress; done
            // then shrinks on the next read and the hub returns to the in-progress layout.
            if (allDone) {
                Text(
                    text = "再学一遍",
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 10.dp, end = 14.dp)
                        .clip(RoundedCornerShape(99.dp)).background(Color.White.copy(alpha = 0.22f))
                        .clickable { OnboardingStore.resetProgress() }
                        .padding(horizontal = 14.dp, vertical = 6.dp),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            if (showReward) {
                // The expiry is read when the dialog is composed. claimOnboardReward writes it
                // before returning its code, so the dialog sees the value from this claim.
                val expire = OnboardingStore.rewardExpiry
                // Both buttons close the dialog; "查看会员权益" also navigates to the member page.
                RewardDialog(
                    expire = expire,
                    onView = {
                        showReward = false
                        nav.openMember()
                    },
                    onDismiss = { showReward = false },
                )
            }
        }
    }
}

@Composable
fun SvipBenefitsCard() {
    // A static card listing four SVIP benefits: a title row with a gold accent bar, then a
    // bordered panel of rows.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        Row(modifier = Modifier.padding(bottom = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The bar is 4 by 18 dp. The 99 dp radius exceeds half of either side, so both ends
            // are fully rounded.
            Box(modifier = Modifier.size(width = 4.dp, height = 18.dp).clip(RoundedCornerShape(99.dp)).background(goldGrad))
            Text(
                text = "SVIP 会员权益(部分)",
                modifier = Modifier.padding(start = 9.dp),
                color = AppColors.ink,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // Clip, background and border use the same 15 dp shape, so the border follows the clipped
        // corners.
        Column(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(15.dp)).background(AppColors.surface)
                .border(1.dp, AppColors.line, RoundedCornerShape(15.dp)).padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // Rows are separated by BenefitDivider. RewardDialog repeats the same four rows
            // without dividers, so changing a benefit text means editing both places.
            BenefitRow(R.drawable.ic_svip_compass, "专业测量", "精准测量 · 精准放线 · 全盘分金")
            BenefitDivider()
            BenefitRow(R.drawable.ic_svip_folder, "项目管理", "多级目录 · 不限数量 · 归档")
            BenefitDivider()
            BenefitRow(R.drawable.ic_ob_svip, "智能分析", "玄空三合 · 天父地母 · 全盘")
            BenefitDivider()
            BenefitRow(R.drawable.ic_svip_ruler, "专业工具", "鲁班尺 · 随身笔记 · 口诀私藏")
        }
    }
}

/**
 * 引导奖励的全局入口：有待领取标记时自动领取，成功(或已领过)后弹出到账弹窗。
 */
@Composable
fun OnboardingRewardGate(nav: NavigationActions) {
    // pending is read from OnboardingStore and used as the effect key, so the effect reruns each
    // time the flag changes. When the flag changes to false, the rerun returns at once.
    val pending = OnboardingStore.pendingReward
    val repo = remember { LuopanRepository() }
    var show by remember { mutableStateOf(false) }

    LaunchedEffect(pending) {
        if (!pending) return@LaunchedEffect
        // Guests cannot claim, so the flag is cleared without any network call.
        if (!nav.isLoggedIn()) {
            OnboardingStore.pendingReward = false
            return@LaunchedEffect
        }
        // If the reward is already claimed locally, the flag is cleared instead of asking the
        // server again.
        if (OnboardingStore.rewardClaimed) {
            OnboardingStore.pendingReward = false
            return@LaunchedEffect
        }
        // Uses the same claim helper as the hub, so expiry and membership are updated in the same
        // way on both paths.
        val code = claimOnboardReward(repo)
        // Any code other than 200 or 409 clears the pending flag and shows nothing. Either success
        // code shows the dialog.
        if (code != 200 && code != 409) {
            OnboardingStore.pendingReward = false
        } else {
            show = true
        }
    }

    // The dialog reads rewardExpiry at display time, after claimOnboardReward has stored it.
    if (show) {
        val expire = OnboardingStore.rewardExpiry
        RewardDialog(
            expire = expire,
            onView = {
                show = false
                nav.openMember()
            },
            onDismiss = { show = false },
        )
    }
}

@Composable
fun BenefitRow(icon: Int, title: String, desc: String) {
    // The row holds an icon tile, a bold title, and then the description. weight(1f) gives the
    // description the remaining width, so long text wraps instead of widening the row.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 9.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier.size(30.dp).clip(RoundedCornerShape(9.dp)).background(AppColors.iconBg),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color(0xFF8C6A22),
            )
        }
        Text(
            text = title,
            modifier = Modifier.padding(start = 11.dp),
            color = AppColors.ink,
            fontSize = 15.5.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = desc,
            modifier = Modifier.padding(start = 6.dp).weight(1f),
            color = AppColors.inkSecondary,
            fontSize = 15.sp,
            lineHeight = 20.sp,
        )
    }
}

@Composable
fun BenefitDivider() {
    // Indented 43 dp so the line starts past the 30 dp icon tile instead of running under it.
    Box(modifier = Modifier.fillMaxWidth().padding(start = 43.dp).height(1.dp).background(AppColors.line))
}

@Composable
fun OnboardingHeroCard(completed: Int, allDone: Boolean, claimed: Boolean, onClaim: () -> Unit) {
    // A dark vertical gradient holding the campaign label, a headline, and a gold inner card with
    // progress and the claim action.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Brush.verticalGradient(listOf(Color(0xFF2A2420), Color(0xFF1A1510), Color(0xFF120E0A))))
            .padding(horizontal = 20.dp, vertical = 26.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // A 20 dp square tile showing one glyph as a logo mark; textAlign centres the glyph
            // horizontally inside the fixed size.
            Text(
                text = "罗",
                modifier = Modifier.size(20.dp).clip(RoundedCornerShape(6.dp)).background(goldGrad),
                color = ink2c,
                fontSize = 12.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = V4Fonts.serif,
                textAlign = TextAlign.Center,
            )
            Text(
                text = "中观罗盘 · 限时活动 · 新手礼",
                modifier = Modifier.padding(start = 7.dp),
                color = gold1,
                fontSize = 13.5.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = V4Fonts.serif,
            )
        }
        // rewardName and rewardTier come from OnboardingStore, so every text here follows
        // whichever reward the store currently holds.
        val rewardName = OnboardingStore.rewardName
        // The \n splits the headline into two centred lines. allDone swaps the promise wording for
        // the unlocked wording.
        val headline = if (allDone) "6 步全部完成\n$rewardName 已解锁" else "完成 6 步上手引导\n免费送 $rewardName"
        Text(
            text = headline,
            modifier = Modifier.padding(top = 16.dp),
            color = gold1,
            fontSize = 25.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = V4Fonts.serif,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp,
        )
        Text(
            text = "跑通第一个项目 · 专业版会员权益免费拿",
            modifier = Modifier.padding(top = 8.dp),
            color = txtMute,
            fontSize = 13.sp,
        )
        Column(
            modifier = Modifier.padding(top = 20.dp).fillMaxWidth().clip(RoundedCornerShape(18.dp))
                .background(Brush.linearGradient(listOf(Color(0xFFF2C879), Color(0xFFB68F36), Color(0xFF8A6620))))
                .padding(18.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier.size(48.dp).clip(RoundedCornerShape(13.dp)).background(Color.White.copy(alpha = 0.26f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_ob_gift),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        tint = ink2c,
                    )
                }
                // weight(1f) lets this text column take the space between the gift tile and the
                // SVIP badge.
                Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    Text(
                        text = if (allDone) "6 步全部完成,${OnboardingStore.rewardTier} 已到账" else "完成 6 步,送 ${OnboardingStore.rewardName}",
                        color = ink2c,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = V4Fonts.serif,
                        lineHeight = 24.sp,
                    )
                    Text(
                        text = "新用户专享 · 引导跑通即自动到账",
                        modifier = Modifier.padding(top = 3.dp),
                        color = ink2c.copy(alpha = 0.78f),
                        fontSize = 13.sp,
                    )
                }
                Text(
                    text = "SVIP",
                    modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(Color.White.copy(alpha = 0.3f))
                        .border(1.dp, Color.White.copy(alpha = 0.6f), RoundedCornerShape(8.dp))
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    color = ink2c,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = V4Fonts.serif,
                )
            }
            // 6 段进度条，已完成的步数加深
            Row(modifier = Modifier.padding(top = 14.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Six fixed segments share the width by weight(1f), and a segment is dark when its
                // index is below completed. Example: completed = 2 darkens indices 0 and 1 and
                // leaves four light segments.
                repeat(6) { index ->
                    Box(
                        modifier = Modifier.weight(1f).height(6.dp).clip(RoundedCornerShape(99.dp))
                            .background(ink2c.copy(alpha = if (index < completed) 0.85f else 0.22f)),
                    )
                }
            }
            // The three button states are checked in priority order. Claimed comes first, even
            // when not every step is done, for example after resetProgress. The claim button shows
            // next when allDone is true, and otherwise the remaining-steps hint is shown.
            if (claimed) {
                Box(
                    modifier = Modifier.padding(top = 12.dp).fillMaxWidth().height(44.dp).clip(RoundedCornerShape(12.dp))
                        .background(Color.White.copy(alpha = 0.32f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = "已领取 · 见我的 · 会员", color = ink2c, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                }
            } else if (allDone) {
                // Only this state is tappable. The caller's onClaim supplies the guard against
                // repeat taps.
                Row(
                    modifier = Modifier.padding(top = 12.dp).fillMaxWidth().height(46.dp).clip(RoundedCornerShape(12.dp))
                        .background(Color.White.copy(alpha = 0.42f)).clickable { onClaim() },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_svip_download),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = ink2c,
                    )
                    Text(
                        text = "领取 ${OnboardingStore.rewardName}",
                        modifier = Modifier.padding(start = 8.dp),
                        color = ink2c,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = V4Fonts.serif,
                    )
                }
            } else {
                Box(
                    modifier = Modifier.padding(top = 12.dp).fillMaxWidth().height(44.dp).clip(RoundedCornerShape(12.dp))
                        .background(Color.White.copy(alpha = 0.22f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // Example: completed = 4 reads "已完成 4 / 6 步 · 再完成 2 步即可领取".
                    Text(
                        text = "已完成 $completed / 6 步 · 再完成 ${6 - completed} 步即可领取",
                        color = ink2c.copy(alpha = 0.78f),
                        fontSize = 13.5.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
            }
            Box(modifier = Modifier.padding(top = 12.dp).fillMaxWidth().height(1.dp).background(ink2c.copy(alpha = 0.32f)))
            Text(
                text = "新用户专享 · 仅限新用户首次注册 · 每人限领一次",
                modifier = Modifier.padding(top = 11.dp).align(Alignment.CenterHorizontally),
                color = ink2c.copy(alpha = 0.8f),
                fontSize = 10.5.sp,
                fontFamily = V4Fonts.mono,
            )
        }
    }
}

@Composable
fun RewardDialog(expire: String?, onView: () -> Unit, onDismiss: () -> Unit) {
    // 没有可用的到期日时，按三个月后显示
    val expireText = remember(expire) {
        // The remember key is expire, so the fallback date stays fixed while the dialog is open
        // and is recomputed only if expire changes. A non-null expire that formats to a blank
        // string also takes the fallback. LocalDate.toString yields ISO yyyy-MM-dd, which goes
        // through the same DateFormatter.formatDate as server values.
        expire?.let { DateFormatter.formatDate(it) }?.takeIf { !it.isBlank() }
            ?: DateFormatter.formatDate(LocalDate.now().plusMonths(3L).toString())
    }
    // A full-screen scrim; tapping anywhere on it calls onDismiss.
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0x9E14100E)).clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp).clip(RoundedCornerShape(24.dp)).background(AppColors.bg)
                .clickable(enabled = false) { },
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().background(panelGrad).padding(horizontal = 20.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = Modifier.size(88.dp).clip(CircleShape).background(Color(0x14D6B048))
                        .border(2.dp, Color(0xA6D6B048), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The ring shows the store's tier name. The "30 天" below it is fixed text
                        // and does not depend on expireText.
                        Text(
                            text = OnboardingStore.rewardTier,
                            color = gold1,
                            fontSize = 26.sp,
                            fontWeight = FontWeight.ExtraBold,
                            fontFamily = V4Fonts.serif,
                        )
                        Text(
                            text = "30 天",
                            color = gold1,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = V4Fonts.serif,
                        )
                    }
                }
                Text(
                    text = "${OnboardingStore.rewardName} 已到账!",
                    modifier = Modifier.padding(top = 14.dp),
                    color = gold1,
                    fontSize = 23.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = V4Fonts.serif,
                )
                Text(
                    text = "恭喜跑通第一个项目,会员权益已生效",
                    modifier = Modifier.padding(top = 5.dp),
                    color = txtMute,
                    fontSize = 14.sp,
                )
                // expireText holds either the formatted server date or the three-month fallback
                // computed above.
                Text(
                    text = "有效期至 $expireText",
                    modifier = Modifier.padding(top = 9.dp).clip(RoundedCornerShape(99.dp)).background(Color(0x29D6B048))
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    color = gold1,
                    fontSize = 13.sp,
                    fontFamily = V4Fonts.mono,
                )
            }
            Column(modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp)) {
                Text(
                    text = "SVIP 会员权益(部分)",
                    modifier = Modifier.padding(bottom = 6.dp),
                    color = AppColors.inkMuted,
                    fontSize = 14.sp,
                )
                // The same four benefits as SvipBenefitsCard, listed here without dividers.
                BenefitRow(R.drawable.ic_svip_compass, "专业测量", "精准测量 · 精准放线 · 全盘分金")
                BenefitRow(R.drawable.ic_svip_folder, "项目管理", "多级目录 · 不限数量 · 归档")
                BenefitRow(R.drawable.ic_ob_svip, "智能分析", "玄空三合 · 天父地母 · 全盘")
                BenefitRow(R.drawable.ic_svip_ruler, "专业工具", "鲁班尺 · 随身笔记 · 口诀私藏")
            }
            Column(modifier = Modifier.padding(start = 18.dp, end = 18.dp, bottom = 20.dp)) {
                // The primary action calls onView, which both callers use to close the dialog and
                // open the member page.
                Row(
                    modifier = Modifier.fillMaxWidth().height(54.dp).clip(RoundedCornerShape(15.dp)).background(goldGrad)
                        .clickable { onView() },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = "查看会员权益", color = ink2c, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                    Icon(
                        painter = painterResource(R.drawable.ic_disc_chevron),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = ink2c,
                    )
                }
                Text(
                    text = "已加入「我的 · 会员」,可随时查看到期时间",
                    modifier = Modifier.fillMaxWidth().padding(top = 11.dp),
                    color = AppColors.inkMuted,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
fun StepRow(step: OnboardingStep, stage: String, onClick: () -> Unit) {
    // Declared without initializers and assigned once in each branch. Only the current step gets
    // the thicker accent border.
    val borderWidth: Float
    val borderColor: Color
    if (stage == "cur") {
        borderWidth = 1.5f
        borderColor = AppColors.accent
    } else {
        borderWidth = 1f
        borderColor = AppColors.line
    }
    Row(
        modifier = Modifier.padding(horizontal = 14.dp).padding(bottom = 10.dp).fillMaxWidth()
            .clip(RoundedCornerShape(13.dp)).background(AppColors.surface)
            .border(borderWidth.dp, borderColor, RoundedCornerShape(13.dp))
            .clickable(enabled = stage != "done") { onClick() }
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val circleColor = if (stage == "done") AppColors.success else if (stage == "cur") AppColors.accent else AppColors.pending
        Box(
            modifier = Modifier.size(30.dp).clip(CircleShape).background(circleColor),
            contentAlignment = Alignment.Center,
        ) {
            if (stage == "done") {
                Icon(
                    painter = painterResource(R.drawable.ic_ob_seal),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.White,
                )
            } else if (stage == "cur") {
                Text(
                    text = step.number.toString(),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = V4Fonts.mono,
                )
            } else {
                Text(
                    text = step.number.toString(),
                    color = AppColors.inkMuted,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = V4Fonts.mono,
                )
            }
        }
        Text(
            text = step.title,
            modifier = Modifier.weight(1f).padding(start = 12.dp),
            color = AppColors.ink,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // The trailing label mirrors the stage: a plain "已完成" text, a filled "继续" pill for the
        // current step, or an outlined "去练" pill.
        if (stage == "done") {
            Text(text = "已完成", color = AppColors.success, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        } else if (stage == "cur") {
            Text(
                text = "继续",
                modifier = Modifier.clip(RoundedCornerShape(99.dp)).background(gradBrand).padding(horizontal = 14.dp, vertical = 7.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        } else {
            Text(
                text = "去练",
                modifier = Modifier.clip(RoundedCornerShape(99.dp)).border(1.dp, AppColors.line, RoundedCornerShape(99.dp))
                    .padding(horizontal = 14.dp, vertical = 7.dp),
                color = AppColors.inkMuted,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/**
 * 领取引导奖励并同步到期日，返回服务端状态码(200 成功，409 已领过)。
 */
suspend fun claimOnboardReward(repo: LuopanRepository): Int {
    // The claim result carries a status code and, on 200, the member info, including its
    // memberships list.
    val result = repo.claimOnboard()
    when (result.code) {
        200 -> {
            val info = result.data
            // The returned member info is saved through MemberGate only when the response actually
            // carries it.
            if (info != null) MemberGate.save(info)
            val memberships = result.data?.memberships
            // 优先取 SVIP 的到期日，没有则取第一项
            val expire = memberships?.firstOrNull { it.level == "SVIP" }?.expireAt
                ?: memberships?.firstOrNull()?.expireAt
            OnboardingStore.rewardExpiry = expire
        }
        409 -> {
            // 已领过：改为读取现有奖励状态并刷新会员信息
            val status = repo.onboardStatus()
            // If the status call fails, the stored expiry is kept. If it succeeds but carries no
            // grant, the expiry becomes null.
            val expire = if (status.ok) status.data?.grant?.expireAt else OnboardingStore.rewardExpiry
            OnboardingStore.rewardExpiry = expire
            // Membership is reloaded through MemberGate with the same repository instead of being
            // saved from the claim response.
            MemberGate.refresh(repo)
        }
    }
    // Codes other than 200 and 409 skip both branches, so nothing is stored. The code is returned,
    // and callers treat it as a failure.
    return result.code
}

fun NavigationActions.openStep(step: OnboardingStep) {
    // The active step is recorded first, even when the step has no sub-steps and the function
    // returns without navigating.
    OnboardingStore.setActiveStep(step)
    // Only the first sub-step's route is used; an empty sub-step list means no navigation at all.
    val sub = OnboardingSteps.getSubSteps(step).getOrNull(0) ?: return
    // The launcher page opens through its own launcher handle; every other route goes through
    // pages.open.
    when (sub.route) {
        AppPage.LAUNCHER -> goTab(0)
        else -> push(com.telriza.app.screens.PageId.valueOf(sub.route.name))
    }
}
