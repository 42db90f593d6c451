/*
 * The affiliate pages of the DIST_* routes that no file held, in their plainest working form: the
 * centre (balance and the entries to the other pages), invite (code and link to share), invite code
 * (bind to an inviter), team, earnings by month and the rules, plus the card, title and retry
 * widgets the withdraw pages share. Every page loads through distCall from the Dist/ API.
 */
package com.telriza.app.dist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.dist.DistUtils.formatCent
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions
import kotlinx.coroutines.launch
import java.time.LocalDate

// 推广来源：本应用
private const val DIST_APP = "luopan"

// ─── 推广中心：余额与各入口 ───
@Composable
fun DistCenterScreen(nav: NavigationActions) {
    var summary by remember { mutableStateOf<DistSummary?>(null) }
    var err by remember { mutableStateOf("") }
    var reload by remember { mutableStateOf(0) }
    // reload is the effect key, so incrementing it runs the summary call again. A success is also
    // kept in DistStore for the withdraw pages. A failure keeps any earlier summary, sets err, and
    // falls back to a generic message when the server sent none.
    LaunchedEffect(reload) {
        val r = distCall { it.summary(DIST_APP) }
        if (r.isSuccess) { summary = r.data; DistStore.summary = r.data } else err = r.errorMessage.ifBlank { "加载失败" }
    }
    DistScaffold("推广中心", nav) {
        val s = summary
        if (s == null) {
            // With no summary yet, the card reads "loading" while err is blank, and shows the
            // error with a retry action otherwise. Retry clears err before bumping reload, so the
            // card goes back to "loading" while the call runs.
            RetryCard(if (err.isNotBlank()) err else "加载中…", if (err.isNotBlank()) "重试" else null) { err = ""; reload++ }
            return@DistScaffold
        }
        // All amounts come in cents and go through formatCent for display.
        WhiteCard("可提现（元）") {
            Text(formatCent(s.cashCent), fontSize = 30.sp, color = AppColors.ink, fontWeight = FontWeight.Bold)
            Text("累计 ${formatCent(s.cashTotalCent)} 元 · 冻结 ${formatCent(s.cashFrozenCent)} 元 · 邀请 ${s.invitees} 人",
                fontSize = 12.sp, color = AppColors.ink3)
        }
        // Each row pushes a ui2 AppPage. Under the PageId shell, toNavigationActions maps each
        // page to the PageId of the same name and drops any page with no match.
        WhiteCard(null) {
            NavigationRow("邀请好友") { nav.push(AppPage.DIST_INVITE) }
            NavigationRow("我邀请的人") { nav.push(AppPage.DIST_TEAM) }
            NavigationRow("收益明细") { nav.push(AppPage.DIST_EARNINGS) }
            NavigationRow("填写邀请码") { nav.push(AppPage.DIST_INVITE_CODE) }
            NavigationRow("申请提现") { nav.push(AppPage.DIST_WITHDRAW) }
            NavigationRow("提现记录") { nav.push(AppPage.DIST_WITHDRAWS) }
            NavigationRow("收款信息") { nav.push(AppPage.DIST_PAYEE) }
            NavigationRow("推广规则") { nav.push(AppPage.DIST_RULES) }
        }
    }
}

// ─── 邀请好友：我的邀请码与链接，可复制 ───
@Composable
fun DistInviteScreen(nav: NavigationActions) {
    val context = LocalContext.current
    var summary by remember { mutableStateOf<DistSummary?>(null) }
    // Loads once. A failed call leaves summary null, and the page then stays on the loading card,
    // since this page offers no retry.
    LaunchedEffect(Unit) { summary = distCall { it.summary(DIST_APP) }.data }
    DistScaffold("邀请好友", nav) {
        // Returning the RetryCard call from the content lambda draws the card and ends the page
        // content in a single expression.
        val s = summary ?: return@DistScaffold RetryCard("加载中…", null) {}
        WhiteCard("我的邀请码") {
            Text(s.code, fontSize = 26.sp, color = AppColors.ink, fontWeight = FontWeight.Bold)
            InviteCodeRow("复制邀请码") { copyText(context, "邀请码", s.code, "邀请码已复制") }
            // The link line and its copy action appear only when the server sent a link.
            if (s.inviteUrl.isNotBlank()) {
                Text(s.inviteUrl, fontSize = 12.sp, color = AppColors.ink3)
                InviteCodeRow("复制邀请链接") { copyText(context, "邀请链接", s.inviteUrl, "邀请链接已复制") }
            }
        }
        // The day counts come from the same summary, so they match the server's current rules.
        Text("好友填写邀请码 ${s.bindDays} 天内绑定，付费后奖励冻结 ${s.freezeDays} 天后可提现。", fontSize = 12.sp, color = AppColors.ink3)
    }
}

// ─── 填写邀请码：先查邀请人，确认后绑定 ───
@Composable
fun DistInviteCodeScreen(nav: NavigationActions) {
    val scope = rememberCoroutineScope()
    var code by remember { mutableStateOf("") }
    var msg by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    DistScaffold("邀请码", nav) {
        WhiteCard("填写邀请人的邀请码") {
            BasicTextField(
                code, { code = it.trim().uppercase() }, singleLine = true,
                textStyle = TextStyle(color = AppColors.ink, fontSize = 18.sp),
                modifier = Modifier.fillMaxWidth().border(1.dp, AppColors.line, RoundedCornerShape(8.dp)).padding(10.dp),
            )
            if (msg.isNotBlank()) Text(msg, fontSize = 13.sp, color = AppColors.ink2, modifier = Modifier.padding(top = 8.dp))
        }
        // The button is disabled while the code is blank or a bind is in flight, which stops a
        // second tap from sending a duplicate bind.
        ClickableRow(if (busy) "提交中…" else "绑定", enabled = code.isNotBlank() && !busy) {
            busy = true
            scope.launch {
                // The source "code" marks a typed code, whereas the clipboard gate sends
                // "clipboard".
                val r = distCall { it.bind(code, "code", DIST_APP, "android") }
                // busy is reset only after the reply, whatever it is. The server's message is
                // shown on failure, or a generic one when it is blank.
                msg = if (r.isSuccess) "绑定成功" else r.errorMessage.ifBlank { "绑定失败" }
                busy = false
            }
        }
    }
}

// ─── 我邀请的人 ───
@Composable
fun DistTeamScreen(nav: NavigationActions) {
    var team by remember { mutableStateOf<DistPage<DistTeamItem>?>(null) }
    // Only the first page is requested. A failed call gives an empty DistPage instead of null, so
    // the page shows the empty message rather than loading forever.
    LaunchedEffect(Unit) { team = distCall { it.team("", 1) }.data ?: DistPage() }
    DistScaffold("我邀请的人", nav) {
        val t = team ?: return@DistScaffold RetryCard("加载中…", null) {}
        val list = t.list.orEmpty()
        // The count is the larger of the server's total and the rows received, so a total of 0
        // with 3 rows shows 3.
        Text("共 ${maxOf(t.total, list.size)} 人", fontSize = 13.sp, color = AppColors.ink3)
        if (list.isEmpty()) WhiteCard(null) { Text("还没有邀请到好友", fontSize = 14.sp, color = AppColors.ink3) }
        for (m in list) WhiteCard(null) {
            Text(m.name.ifBlank { "—" }, fontSize = 15.sp, color = AppColors.ink, fontWeight = FontWeight.Bold)
            Text("已付 ${formatCent(m.paidCent)} 元 · 奖励 ${formatCent(m.reward)} 元", fontSize = 12.sp, color = AppColors.ink3)
        }
    }
}

// ─── 收益明细：按月查看 ───
@Composable
fun DistEarningsScreen(nav: NavigationActions) {
    // The month list is built once, and its first entry is the current month, so that month is
    // selected on entry.
    val months = remember { recentMonths(LocalDate.now(), 6) }
    var month by remember { mutableStateOf(months.first()) }
    var items by remember { mutableStateOf<List<DistRewardItem>?>(null) }
    // Keyed on month: choosing a month first clears items to null, which shows the loading card,
    // then fills them in. A failed call yields an empty list, so the empty message appears.
    LaunchedEffect(month) {
        items = null
        items = distCall { it.rewards("", month, 1) }.data?.list.orEmpty()
    }
    DistScaffold("收益明细", nav) {
        Row {
            for (m in months) {
                Text(m, fontSize = 12.sp, color = if (m == month) AppColors.red else AppColors.ink3,
                    modifier = Modifier.clickable { month = m }.padding(end = 10.dp, bottom = 6.dp))
            }
        }
        val list = items ?: return@DistScaffold RetryCard("加载中…", null) {}
        // The total sums amountCent only, so points rewards add nothing to it.
        Text("本月合计 ${formatCent(earningsTotal(list))} 元", fontSize = 13.sp, color = AppColors.ink2)
        if (list.isEmpty()) WhiteCard(null) { Text("本月暂无收益", fontSize = 14.sp, color = AppColors.ink3) }
        for (r in list) WhiteCard(null) {
            // An item with a blank title shows its kind instead.
            Text(r.title.ifBlank { r.kind }, fontSize = 14.sp, color = AppColors.ink, fontWeight = FontWeight.Bold)
            Text("${formatCent(r.amountCent)} 元 · ${r.createdAt}", fontSize = 12.sp, color = AppColors.ink3)
        }
    }
}

// ─── 推广规则 ───
@Composable
fun DistRulesScreen(nav: NavigationActions) {
    var summary by remember { mutableStateOf<DistSummary?>(null) }
    LaunchedEffect(Unit) { summary = distCall { it.summary(DIST_APP) }.data }
    // Until the summary arrives, or if the call fails, a default DistSummary fills the rule text,
    // so the page renders at once with the default numbers.
    val s = summary ?: DistSummary()
    DistScaffold("推广规则", nav) {
        WhiteCard("规则") {
            // withIndex is zero-based, so each line is numbered i + 1, giving 1 to 4.
            for ((i, line) in listOf(
                "好友通过你的邀请码或链接注册，${s.bindDays} 天内填写邀请码即与你绑定。",
                "好友购买会员后，你获得实付金额 ${s.ratePct}% 的奖励。",
                "奖励冻结 ${s.freezeDays} 天，期满后可申请提现。",
                "提现需先填写收款信息，每月可提现一次。",
            ).withIndex()) Text("${i + 1}. $line", fontSize = 13.sp, color = AppColors.ink2, modifier = Modifier.padding(vertical = 3.dp))
        }
    }
}

/** 提现按钮的底色。 */
fun primaryGradient(): Brush = Brush.linearGradient(listOf(AppColors.red, AppColors.redDeep))

/** 推广中心最近一次加载的汇总，提现页读取本月是否已提现。 */
object DistStore {
    // Set by DistCenterScreen after each successful load; until then it stays null.
    var summary: DistSummary? = null
}

/** 金额与状态的展示格式。 */
object DistFormat {
    enum class StatusKind { PENDING, DONE, BACK }

    data class StatusSpec(val label: String, val kind: StatusKind, val bold: Boolean)

    /** 分 → "¥12.50"。 */
    fun yuan(cent: Long): String = "¥" + yuanNumber(cent)

    /** 分 → "12.50"（整元不带小数）。 */
    fun yuanNumber(cent: Long): String = DistUtils.run { formatCent(cent) }

    /** 尾号 → "**** 1234"；无尾号为 "—"。 */
    fun mask(tail: String): String = if (tail.isBlank()) "—" else "**** $tail"
}

/** 收益合计（分）：现金奖励求和。 */
fun earningsTotal(items: List<DistRewardItem>): Long = items.sumOf { it.amountCent }

/** 从本月起往前 n 个月："2026-03"、"2026-02"…… */
fun recentMonths(today: LocalDate, n: Int): List<String> =
    (0 until n).map { today.withDayOfMonth(1).minusMonths(it.toLong()) }.map { "%d-%02d".format(it.year, it.monthValue) }

/** 复制到剪贴板并提示。 */
fun copyText(context: Context, label: String, text: String, toast: String) {
    // setPrimaryClip replaces whatever was on the clipboard, and the toast confirms the copy.
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cm.setPrimaryClip(ClipData.newPlainText(label, text))
    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
}

/**
 * The title bar stays fixed at the top. The content column takes the remaining height through
 * weight and scrolls on its own, so long pages scroll beneath the title, and back calls nav.pop.
 */
@Composable
private fun DistScaffold(title: String, nav: NavigationActions, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxSize().background(AppColors.bg)) {
        SectionTitle(title, nav.pop)
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp), content = content)
    }
}

/** 页面标题栏：返回、标题、可选的右侧操作。 */
@Composable
fun SectionTitle(title: String, onBack: () -> Unit, action: String? = null, onAction: (() -> Unit)? = null) {
    // The back button is pinned left and the action right. The title is centred on the whole bar,
    // not between the two. An action shown with a null onAction does nothing when tapped.
    Box(Modifier.fillMaxWidth().height(46.dp).padding(horizontal = 10.dp)) {
        Box(Modifier.align(Alignment.CenterStart).size(34.dp).clickable { onBack() }, contentAlignment = Alignment.Center) {
            Text("‹", color = AppColors.ink, fontSize = 24.sp)
        }
        Text(title, Modifier.align(Alignment.Center), color = AppColors.ink, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        if (action != null) Text(action, Modifier.align(Alignment.CenterEnd).clickable { onAction?.invoke() }, color = AppColors.ink3, fontSize = 13.sp)
    }
}

/** 白底卡片，可带标题。 */
@Composable
fun WhiteCard(title: String?, content: @Composable ColumnScope.() -> Unit) {
    // Modifier order matters here. The outer vertical padding sits outside the clip, so it spaces
    // the cards apart. clip and background then paint the rounded surface, border outlines the
    // same shape, and the last padding insets the content.
    Column(
        Modifier.fillMaxWidth().padding(vertical = 6.dp).clip(RoundedCornerShape(13.dp)).background(AppColors.surface)
            .border(1.dp, AppColors.line, RoundedCornerShape(13.dp)).padding(14.dp),
    ) {
        if (title != null) Text(title, fontSize = 13.sp, color = AppColors.ink3, modifier = Modifier.padding(bottom = 6.dp))
        content()
    }
}

/** 加载中 / 失败提示卡片，失败时带重试。 */
@Composable
fun RetryCard(text: String, action: String?, onRetry: () -> Unit) {
    // With a null action this is a plain text card, which is how the loading states are drawn.
    WhiteCard(null) {
        Text(text, fontSize = 14.sp, color = AppColors.ink3)
        if (action != null) Text(action, Modifier.clickable { onRetry() }.padding(top = 8.dp), color = AppColors.red, fontSize = 14.sp)
    }
}

@Composable
private fun NavigationRow(title: String, onClick: () -> Unit) {
    // The whole row takes the tap. The title takes the spare width, which keeps the chevron at the
    // right edge.
    Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), fontSize = 15.sp, color = AppColors.ink)
        Text("›", fontSize = 18.sp, color = AppColors.ink3)
    }
}

@Composable
private fun InviteCodeRow(text: String, onClick: () -> Unit) {
    // A plain tappable text in the accent colour, with vertical padding to enlarge the touch area.
    Text(text, Modifier.clickable { onClick() }.padding(vertical = 8.dp), color = AppColors.red, fontSize = 14.sp)
}

@Composable
private fun ClickableRow(text: String, enabled: Boolean, onClick: () -> Unit) {
    // clipping comes before background and clickable, so both the fill and the touch ripple follow
    // the rounded shape. When disabled, clickable ignores taps and the fill switches to ink4.
    Box(
        Modifier.fillMaxWidth().padding(top = 10.dp).height(46.dp).clip(RoundedCornerShape(12.dp))
            .background(if (enabled) AppColors.red else AppColors.ink4).clickable(enabled = enabled) { onClick() },
        contentAlignment = Alignment.Center,
    ) { Text(text, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
}
