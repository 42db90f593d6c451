/*
 * Shows the list of 日课 records for the current scope, with each record drawn as a tappable card.
 * RikeListScreen reads the building and project ids from ScopeStore once and loads records through
 * LuopanRepository inside a LaunchedEffect keyed on reloadKey. It then shows one of four states:
 * loading, error with retry, empty, or the list. Retry increments reloadKey, which restarts the
 * effect. RikeItemCard builds its rows through InfoRow from RikeDto fields and the optional
 * dateInfo and formValues maps, skipping any row whose data is blank.
 */
package com.telriza.app.v4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.RikeDto
import com.telriza.app.luopanapi.ScopeStore
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.ProjectCenterScreen

/**
 * V4ScreensRike — 日课列表等日课类屏
 *
 * - RikeListScreen  日课列表（按建筑 / 项目查询）
 * - InfoRow         卡片内 label + value 行
 */

/** 日课列表：按当前建筑或当前项目查询日课 */
@Composable
fun RikeListScreen(nav: NavActions) {
    // Logged-out users get ProjectCenterScreen instead, and the early return means no repository
    // is created and no load starts.
    if (!nav.loggedIn) {
        ProjectCenterScreen(nav)
        return
    }

    // remember keeps a single repository for as long as this screen stays in composition.
    val repo = remember { LuopanRepository() }
    var reloadKey by remember { mutableIntStateOf(0) }
    var list by remember { mutableStateOf<List<RikeDto>>(emptyList()) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }

    // Scope values are captured on first composition only, so a later change in ScopeStore does
    // not reach this screen until it is recomposed from scratch. A buildingId above 0 means
    // building scope; otherwise the project is queried.
    val buildingId = remember { ScopeStore.buildingId }
    val projectId = remember { ScopeStore.projectId }
    val scopeName = remember { ScopeStore.scopeName }

    // 重试时 reloadKey 递增，重新加载
    LaunchedEffect(reloadKey) {
        // Both flags are reset first so that a retry replaces the old error with the spinner.
        loading = true
        error = null
        // If reloadKey changes while this call is pending, the effect is cancelled and relaunched.
        // A successful result with null data is treated as an empty list.
        val r = repo.getRikeList(buildingId, projectId)
        if (r.isSuccess) { list = r.data ?: emptyList(); loading = false }
        else { error = r.message.ifBlank { "加载失败" }; loading = false }
    }

    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        SectionHeader(title = "日课记录", sub = scopeName.orEmpty().ifBlank { "全部日课" }, onBack = nav.pop, accent = null)
        // Branch order matters: error is checked only once loading is false, and the empty message
        // appears only after a successful load.
        when {
            loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(color = AppPalette.accent, strokeWidth = 2.dp)
                    Text("加载中…", color = AppPalette.ink2, fontSize = 13.sp)
                }
            }
            error != null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(verticalArrangement = Arrangement.spacedBy(14.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("加载失败:$error", color = AppPalette.accent, fontSize = 15.sp)
                    // Tapping bumps reloadKey, which relaunches the LaunchedEffect above.
                    Box(Modifier.clip(RoundedCornerShape(12.dp)).border(1.dp, AppPalette.lineStrong, RoundedCornerShape(12.dp)).clickable { reloadKey++ }.padding(horizontal = 22.dp, vertical = 9.dp)) {
                        Text("重试", color = AppPalette.ink, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
            // The hint names the building when buildingId > 0 and the project otherwise, matching
            // the scope that was queried.
            list.isEmpty() -> Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                Text(
                    "这里还没有日课\n在「中观择日」App 保存日课时选择归档到本${if (buildingId > 0L) "建筑" else "项目"},就会出现在这里",
                    color = AppPalette.ink3, fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 22.sp
                )
            }
            else -> {
                // weight(1f) gives the scrolling list the remaining height, so the count row below
                // stays pinned at the bottom.
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Spacer(Modifier.height(4.dp))
                    // The archive row is shown only in project scope (buildingId <= 0), where
                    // records can belong to different buildings.
                    for (item in list) { RikeItemCard(item, showArchive = buildingId <= 0L, onClick = { nav.openRike(item) }) }
                    Spacer(Modifier.height(16.dp))
                }
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("共 ${list.size} 课", color = AppPalette.ink2, fontSize = 12.sp)
                }
            }
        }
    }
}

/** InfoRow — 卡片内 label + value 行 */
@Composable
private fun InfoRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(top = 4.dp)) {
        // The fixed 40dp label width lines up the values of every row in a card.
        Text(label, color = AppPalette.ink3, fontSize = 12.sp, modifier = Modifier.width(40.dp))
        Text(value, color = AppPalette.inkSoft, fontSize = 12.5.sp, lineHeight = 19.sp)
    }
}

/** 日课卡片组件 */
@Composable
internal fun RikeItemCard(item: RikeDto, showArchive: Boolean, onClick: () -> Unit) {
    // clip runs before background and border so all three share the rounded shape, and clickable
    // runs before padding so the padded area also responds to taps.
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppPalette.surface).border(1.dp, AppPalette.line, RoundedCornerShape(14.dp)).clickable(onClick = onClick).padding(14.dp)) {
        // 标题
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(32.dp).clip(RoundedCornerShape(10.dp)).background(AppPalette.goldSoft), contentAlignment = Alignment.Center) {
                Text("日", color = AppPalette.gold, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = TitleFontFamily)
            }
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                // The title falls back from name to type, then to "日课" when both are blank.
                Text(item.name.ifBlank { item.type.ifBlank { "日课" } }, color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(3.dp))
                // 分类与类型
                Row {
                    // The dot separator is added only when a category precedes the type.
                    if (item.category.isNotBlank()) { Text(item.category, color = AppPalette.gold, fontSize = 11.sp, fontWeight = FontWeight.Medium); Text("  ·  ", color = AppPalette.ink3, fontSize = 11.sp) }
                    Text(item.type, color = AppPalette.ink2, fontSize = 11.5.sp)
                }
            }
        }
        Spacer(Modifier.height(10.dp))
        // 日课时段
        var rikeTimeStr = item.rikeTime.trim()
        if (rikeTimeStr.isEmpty()) rikeTimeStr = "—"
        else {
            // A weekday is appended only when a time exists. For example, rikeTime " 辰时 " with
            // weekName "周三" gives "辰时  周三". A missing map or key adds nothing.
            val week = item.dateInfo?.get("weekName") ?: ""
            if (week.isNotBlank()) rikeTimeStr = "$rikeTimeStr  $week"
        }
        InfoRow(label = "课期", value = rikeTimeStr)
        // 农历
        item.dateInfo?.let { info ->
            val keys = listOf("year_name" to "年", "month_name" to "月", "day_name" to "日")
            // Each present, non-blank ganzhi part gets its suffix. For example, year_name "甲辰" and
            // day_name "丙子" with no month_name give "甲辰年 丙子日".
            val ganzhi = keys.mapNotNull { (k, suf) -> info[k]?.takeIf { it.isNotBlank() }?.let { it + suf } }.joinToString(" ")
            val monthDay = (info["lunarMonth"] ?: "") + (info["lunarDay"] ?: "")
            // The ganzhi and month-day parts are joined with " · ". When both are blank the result
            // is null, and the 农历 row is skipped.
            val lunarStr = listOf(ganzhi.takeIf { it.isNotBlank() }, monthDay.takeIf { it.isNotBlank() }).filterNotNull().joinToString("  ·  ").ifBlank { null }
            if (lunarStr != null) InfoRow(label = "农历", value = lunarStr)
        }
        // 若查的是项目，额外显示归档建筑
        if (showArchive) { item.displayName.takeIf { it.isNotBlank() }?.let { InfoRow(label = "归档", value = it) } }
        // 卡内要项（formValues Key:Value 紧凑）
        item.formValues?.takeIf { it.isNotEmpty() }?.let { values ->
            val nonEmpty = values.filter { it.key.isNotBlank() && it.value.isNotBlank() }
            if (nonEmpty.isNotEmpty()) {
                // Shows the first three non-blank pairs as "key:value", separated by three spaces.
                // With 5 pairs the text becomes "a:1   b:2   c:3  等 5 项"; with 3 or fewer no count
                // is added.
                val compact = nonEmpty.take(3).joinToString("   ") { "${it.key}:${it.value}" }.let { s -> if (nonEmpty.size > 3) "$s  等 ${nonEmpty.size} 项" else s }
                InfoRow(label = "要项", value = compact)
            }
        }
        // 备注
        if (item.remark.isNotBlank() && item.remark != "--") InfoRow(label = "备注", value = item.remark)
    }
}
