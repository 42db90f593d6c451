/*
 * Shows the day-lesson (日课) records for the current scope. showRikeListScreen reads pure and std
 * ids once from LuopanScopeHolder, fetches a list of RikeDto, and draws each one with
 * showDayDetail as a clickable card built from showLabeledRow rows. Loading, error and list data
 * are held in remembered state. A LaunchedEffect keyed on a retry counter fills that state, so
 * raising the counter runs the fetch again. Exactly one body is shown, checked in this order:
 * spinner, error with retry, empty hint, or the scrolling list with a count footer.
 */
package com.telriza.app.ui2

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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.LuopanScopeHolder
import com.telriza.app.luopanapi.RikeDto

/**
 * 日课卡片: 顶部 "日" 标记 + 名称 + 分类·类型, 下接课期、农历、归档、要项、备注信息行.
 * 空白字段不显示.
 */
@Composable
fun showDayDetail(o2: RikeDto, isArchive: Boolean, onClick: () -> Unit) {
        // Modifier order matters here. Clip comes before background and clickable, so the fill and
        // the ripple stay inside the rounded corners. Padding comes last, so it insets the content
        // without shrinking the click area.
        val cardModifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.surface).border(1.dp, AppColors.line, RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(14.dp)

        Column(
            modifier = cardModifier,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier.size(32.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.goldBg),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("日", color = AppColors.gold, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily())
                }
                Spacer(Modifier.width(10.dp))
                // weight(1f) gives the name column whatever width is left after the badge and
                // spacer.
                Column(modifier = Modifier.weight(1f)) {
                    // 名称为空时退回类型, 再为空显示 "日课"
                    val name = o2.name.takeIf { it.isNotBlank() } ?: o2.type.ifBlank { "日课" }
                    Text(name, color = AppColors.ink, fontWeight = FontWeight.Bold, fontSize = 15.sp)
                    Spacer(Modifier.height(3.dp))
                    Row {
                        if (o2.category.isNotBlank()) {
                            Text(o2.category, color = AppColors.gold, fontSize = 11.sp, fontWeight = FontWeight.Medium)
                            Text("  ·  ", color = AppColors.ink2, fontSize = 11.sp)
                        }
                        // The type text is always drawn, even when blank. When category is blank,
                        // its separator is dropped with it, so no dangling dot appears.
                        Text(o2.type, color = AppColors.ink3, fontSize = 11.5.sp)
                    }
                }
            }
            Spacer(Modifier.height(10.dp))

            // 课期与星期合为一行, 农历单独一行
            val dateInfo = o2.dateInfo
            val rikeTimeRaw = o2.rikeTime.trim()
            // A blank rikeTime shows a dash and skips the week name. For example, " 甲子 " trims to
            // "甲子", and with weekName "周三" the row reads "甲子  周三".
            val combined = if (rikeTimeRaw.isBlank()) "—" else {
                val wn = dateInfo?.get("weekName") ?: ""
                if (wn.isBlank()) rikeTimeRaw else "$rikeTimeRaw  $wn"
            }
            showLabeledRow("课期", combined)
            val lunarReading = run {
                if (dateInfo == null) return@run null
                // Each of year_name, month_name and day_name that is present and not blank gets
                // its suffix, and the others are dropped. So year "甲子" and day "丙寅" alone give
                // "甲子年 丙寅日".
                val date = listOf("year_name" to "年", "month_name" to "月", "day_name" to "日")
                    .mapNotNull { (k, suffix) ->
                        val v = dateInfo[k]?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                        "$v$suffix"
                    }.joinToString(" ")
                // A missing lunarMonth or lunarDay counts as an empty string, so either half is
                // still shown on its own.
                val lunarFull = (dateInfo["lunarMonth"] ?: "") + (dateInfo["lunarDay"] ?: "")
                val lunar = lunarFull.takeIf { it.isNotBlank() }
                // The pillar text and the lunar text are joined with a spaced dot. If both are
                // blank, the result is null and the 农历 row is skipped.
                listOf(date.takeIf { it.isNotBlank() }, lunar)
                    .filterNotNull().joinToString("  ·  ").takeIf { it.isNotBlank() }
            }
            if (lunarReading != null) showLabeledRow("农历", lunarReading)
            // The archive row needs both the isArchive flag and a non-blank archiveName. The list
            // screen passes the flag only when pureId is not positive.
            if (isArchive) {
                val archiveVal = o2.archiveName.takeIf { it.isNotBlank() }
                if (archiveVal != null) showLabeledRow("归档", archiveVal)
            }
            // 要项: 前 3 项按 3 空格拼接, 超过 3 项追加 "  等 N 项", 没有有效项时不显示
            val formValues = o2.formValues
            val filled = formValues?.filter { it.key.isNotBlank() && it.value.isNotBlank() }
            val filledForm = if (filled.isNullOrEmpty()) null else {
                // Only pairs with a non-blank key and value count. For example, five such pairs
                // give "k1   v1   k2   v2   k3   v3  等 5 项". The number is the total, not the
                // count of hidden items.
                val formStr = filled.take(3).joinToString("   ") { "${it.key}   ${it.value}" }
                if (filled.size > 3) "$formStr  等 ${filled.size} 项" else formStr
            }
            if (filledForm != null) showLabeledRow("要项", filledForm)
            // A remark of exactly "--" is treated like a blank one, and the row is not shown.
            if (o2.remark.isNotBlank() && o2.remark != "--") {
                showLabeledRow("备注", o2.remark)
            }
        }
}

@Composable
fun showLabeledRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
        // The fixed 40dp label width lines the values up in one column across rows, and wrapped
        // values stay in that column.
        Text(label, color = AppColors.ink2, fontSize = 12.sp, modifier = Modifier.width(40.dp))
        Text(value, color = AppColors.ink5, fontSize = 12.5.sp, lineHeight = 19.sp)
    }
}

@Composable
fun showRikeListScreen(nav: NavController) {
    // When not logged in, NavHome is drawn and the function returns before any state or fetch is
    // set up.
    if (!nav.isLoggedIn) {
        NavHome(nav); return
    }
    val repo = remember { LuopanRepository() }
    // The ids and label are captured once when the screen enters composition. Later changes in
    // LuopanScopeHolder are not seen until it leaves and re-enters.
    val scope = remember { Triple(LuopanScopeHolder.pureId(), LuopanScopeHolder.stdId(), LuopanScopeHolder.scopeLabel()) }
    val (pureId, stdId, scopeLabel) = scope
    val retry = remember { mutableIntStateOf(0) }
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    val list = remember { mutableStateOf<List<RikeDto>>(emptyList()) }
    // This runs on first composition and again each time the retry button raises the counter.
    // Error is cleared and loading is set before the call, so the spinner replaces the error view
    // while retrying. A successful response with null data shows the empty state, and a blank
    // failure message falls back to "加载失败".
    LaunchedEffect(retry.intValue) {
        loading.value = true
        error.value = null
        val r = repo.fetchRikeList(pureId, stdId)
        if (r.ok) {
            list.value = r.data ?: emptyList()
        } else {
            error.value = r.message.takeIf { it.isNotBlank() } ?: "加载失败"
        }
        loading.value = false
    }
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.bg),
    ) {
        RtkAppHeader(
            title = "日课记录",
            subtitle = scopeLabel.takeIf { it.isNotBlank() } ?: "全部日课",
            onBack = nav.pop,
        )
        // Loading wins over error, and error wins over data. A failed retry does not clear the
        // earlier list, but the error view hides it.
        if (loading.value) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(color = AppColors.red, strokeWidth = 2.dp)
                    Text("加载中…", color = AppColors.ink3, fontSize = 13.sp)
                }
            }
        } else if (error.value != null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(verticalArrangement = Arrangement.spacedBy(14.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("加载失败:${error.value}", color = AppColors.red, fontSize = 15.sp)
                    Box(Modifier.clip(RoundedCornerShape(12.dp)).border(1.dp, AppColors.surface2, RoundedCornerShape(12.dp)).clickable { retry.intValue++ }.padding(horizontal = 22.dp, vertical = 9.dp)) {
                        Text("重试", color = AppColors.ink, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        } else if (list.value.isEmpty()) {
            Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                // 有 pureId 时归档到建筑, 否则归档到项目
                val archivePrefix = if (pureId > 0L) "建筑" else "项目"
                val msg = "这里还没有日课\n在「中观择日」App 保存日课时选择归档到本${archivePrefix},就会出现在这里"
                Text(msg, color = AppColors.ink2, fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 22.sp)
            }
        } else {
            // weight(1f) gives the scrolling list the space below the header, which keeps the
            // count footer pinned at the bottom.
            Column(
                modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Spacer(Modifier.height(4.dp))
                // Every card is composed at once inside verticalScroll, not lazily. Each card's
                // click calls nav.onRikeItem with 0L and that item's id.
                list.value.forEach { o2 ->
                    showDayDetail(o2, isArchive = pureId <= 0L, onClick = nav::onRikeItem.let { { it(0L, o2.id) } })
                }
                Spacer(Modifier.height(16.dp))
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The footer counts every fetched record, including ones whose rows are mostly
                // hidden.
                Text("共 ${list.value.size} 课", color = AppColors.ink3, fontSize = 12.sp)
            }
        }
    }
}
