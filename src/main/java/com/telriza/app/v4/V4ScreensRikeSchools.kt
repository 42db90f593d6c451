/*
 * Compose screens that show one hour's reading for the chosen school (流派), each in a stack of
 * cards. ScheduleBody picks the body by school number. The 正体, 斗首 and 鳌极 bodies work the same way:
 * each keeps a remembered RikeTypes instance and a Result state, runs its fetch on the IO
 * dispatcher whenever hour changes, and draws a placeholder, an error message or the cards.
 * Section, Caption, PillarTable and SchoolCard are shared drawing helpers that the bodies call
 * with the fetched data.
 */
package com.telriza.app.v4

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import almanac.AoJiResult
import almanac.AoJiTable
import almanac.CourseResBean
import almanac.DouShouResult
import almanac.DouShouZhu
import almanac.ZhengTiResult
import com.telriza.app.rike.AoJiFetchContinuation
import com.telriza.app.rike.DouShouFetch
import com.telriza.app.rike.RikeTypes
import com.telriza.app.rike.RikeTypes.Ctx
import com.telriza.app.rike.RikeTypes.Result
import com.telriza.app.rike.ZhengTiFetch
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.CardComposable
import com.telriza.app.screens.showRecordList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/// Picks the body for the selected school (流派); unknown schools show a message.
@Composable
fun ScheduleBody(ctx: Ctx, hour: Int, school: Int, courses: List<CourseResBean>) {
    // Only the numbers 1, 2, 3 and 5 have a body, so 4 and any other value fall through to the
    // unknown-school message.
    when (school) {
        1 -> ZhengTiBody(ctx, hour, courses)
        2 -> DouShouBody(ctx, hour)
        3 -> ThirdSchoolBody(ctx, hour)
        5 -> AoJiBody(ctx, hour)
        else -> MessageText("未知流派")
    }
}

/// 正体五行: the record list when courses are given, then one section per
/// reading group and the caption beneath.
@Composable
fun ZhengTiBody(ctx: Ctx, hour: Int, courses: List<CourseResBean>) {
    // Remembering the instance keeps one RikeTypes across recompositions and hour changes, so
    // every fetch for this body gets the same object.
    val repo = remember { RikeTypes() }
    val layer = remember { mutableStateOf<Result<ZhengTiResult>>(Result.Empty) }
    // The effect is keyed on hour alone, so a new hour cancels any fetch still running and starts
    // a new one.
    LaunchedEffect(hour) {
        // Clearing the state first makes the placeholder show while the new hour loads, instead of
        // the previous hour's cards.
        layer.value = Result.Empty
        // The fetch runs on the IO dispatcher, and its Result is written back to the state in the
        // effect's own context.
        layer.value = withContext(Dispatchers.IO) { ZhengTiFetch(hour, ctx, repo) }
    }
    // The record list is drawn above the reading whatever the fetch state is, so it is already
    // visible while loading or after an error.
    if (courses.isNotEmpty()) showRecordList(courses)
    when (val l = layer.value) {
        is Result.Empty -> LoadingPlaceholder()
        is Result.Err -> MessageText(l.msg)
        is Result.Ok -> {
            val body = l.data.body
            // With no body, the early return ends the composable, so neither sections nor the
            // caption are drawn.
            if (body == null) {
                MessageText("这一课没有正体五行盘")
                return
            }
            for (section in body.sections) {
                // Sections with no rows are skipped so that no card shows a title alone.
                if (section.rows.isEmpty()) continue
                Section(
                    title = section.title,
                    items = section.rows.map { Judge(it.key, it.text, it.levelText) },
                )
            }
            // The disclaimer caption is shown only when it holds something other than whitespace.
            if (body.externalDisclaimer.isNotBlank()) Caption(body.externalDisclaimer)
        }
    }
}

/// 斗首五行: the headline card, the pillar table, one line per pillar and
/// the 综合分析 card.
@Composable
fun DouShouBody(ctx: Ctx, hour: Int) {
    val repo = remember { RikeTypes() }
    val layer = remember { mutableStateOf<Result<DouShouResult>>(Result.Empty) }
    LaunchedEffect(hour) {
        layer.value = Result.Empty
        layer.value = withContext(Dispatchers.IO) { DouShouFetch(hour, ctx, repo) }
    }
    when (val l = layer.value) {
        is Result.Empty -> LoadingPlaceholder()
        is Result.Err -> MessageText(l.msg)
        is Result.Ok -> {
            val d = l.data
            CardComposable {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("斗首五行", color = AppPalette.rkVerdict, fontSize = 15.sp,
                        fontWeight = FontWeight.Bold, fontFamily = serifFamily())
                    Spacer(Modifier.width(12.dp))
                    Text(
                        "${ctx.args.formatDay()}山属${d.doushouwuxing}",
                        color = AppPalette.rkBody, fontSize = 14.sp,
                    )
                }
            }
            PillarTable(d)
            // The pairs keep the fixed year, month, day, hour order, and an entry is null when
            // fenxi or that pillar is missing.
            val zhu = listOf(
                Pair("年柱", d.fenxi?.year),
                Pair("月柱", d.fenxi?.month),
                Pair("日柱", d.fenxi?.day),
                Pair("时柱", d.fenxi?.hour),
            )
            // Missing pillars are dropped, so if only the month pillar is null the card has three
            // lines: year, day and hour.
            val lines = zhu.mapNotNull { (k, it) ->
                it ?: return@mapNotNull null
                // The three clash strings are joined and trimmed, so if all are empty or
                // whitespace the pillar counts as having no 刑冲穿.
                val clash = (it.xing + it.chong + it.chuan).trim()
                // Each entry is two lines joined by a newline: the pillar's own reading, then
                // either the "no clash" sentence repeating jixiong or the joined clash strings
                // followed by suffix.
                val line = "$k${it.doushou}，${it.text}临${it.lin}，${it.jixiong}。" + "\n" +
                    (if (clash.isEmpty()) "且无刑冲穿绝，仍为${it.jixiong}。"
                    else "且临${it.xing}${it.chong}${it.chuan}${it.suffix}。")
                k to line
            }
            // The card is left out when every pillar is missing, for example when fenxi is null.
            if (lines.isNotEmpty()) {
                CardComposable {
                    for ((i, entry) in lines.withIndex()) {
                        val (k, line) = entry
                        // Spacing goes only between lines, not above the first.
                        if (i > 0) Spacer(Modifier.height(4.dp))
                        // The pillar name and its 斗首 are set in bold.
                        val head = k + (zhu.first { it.first == k }.second?.doushou ?: "")
                        val text = buildAnnotatedString {
                            pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                            append(line.take(head.length))
                            pop()
                            append(line.drop(head.length))
                        }
                        Text(text, Modifier.padding(vertical = 5.dp), color = AppPalette.rkBody,
                            fontSize = 13.5.sp, lineHeight = 22.sp)
                    }
                }
            }
            // The 综合分析 card appears only when the text is not blank; the label uses the body
            // colour in bold and the analysis uses the verdict colour.
            if (d.zhonghefenxi.isNotBlank()) {
                CardComposable {
                    val text = buildAnnotatedString {
                        pushStyle(SpanStyle(color = AppPalette.rkBody, fontWeight = FontWeight.Bold))
                        append("综合分析：")
                        pop()
                        pushStyle(SpanStyle(color = AppPalette.rkVerdict))
                        append(d.zhonghefenxi)
                        pop()
                    }
                    Text(text, fontSize = 13.5.sp, lineHeight = 22.sp)
                }
            }
        }
    }
}

/// The four pillars as columns, one row per attribute; the stem and branch
/// rows are drawn large and bold.
@Composable
private fun PillarTable(d: DouShouResult) {
    // When timeGanzhi is null, every 天干, 地支 and 纳音 cell falls back to an empty string.
    val tg = d.timeGanzhi
    // This order matches the header row's four columns.
    val zhus = listOf(d.fenxi?.year, d.fenxi?.month, d.fenxi?.day, d.fenxi?.hour)
    // Each Triple holds a row label, four cells and a flag for large type. There are twelve rows:
    // the header row with a blank label, then eleven attributes, and only 天干 and 地支 are flagged.
    val rows = listOf(
        Triple("", listOf("年柱", "月柱", "日柱", "时柱"), false),
        Triple("五曜", pillarRow(zhus) { it?.wuyao ?: "" }, false),
        Triple("天干", listOf(tg?.ganzhiYearGan, tg?.ganzhiMonthGan, tg?.ganzhiDayGan, tg?.ganzhiHourGan)
            .map { it ?: "" }, true),
        Triple("地支", listOf(tg?.ganzhiYearZhi, tg?.ganzhiMonthZhi, tg?.ganzhiDayZhi, tg?.ganzhiHourZhi)
            .map { it ?: "" }, true),
        Triple("纳音", listOf(tg?.nayinYear, tg?.nayinMonth, tg?.nayinDay, tg?.nayinHour)
            .map { it ?: "" }, false),
        Triple("化气五行", pillarRow(zhus) { it?.huaqiWuxing ?: "" }, false),
        Triple("番化五行", pillarRow(zhus) { it?.fanhuaWuxing ?: "" }, false),
        Triple("化气长生", pillarRow(zhus) { it?.huaqiChangsheng ?: "" }, false),
        Triple("番化长生", pillarRow(zhus) { it?.fanhuaChangsheng ?: "" }, false),
        Triple("位气", pillarRow(zhus) { it?.weiqi ?: "" }, false),
        Triple("旺相", pillarRow(zhus) { it?.wangxiang ?: "" }, false),
        Triple("当令", pillarRow(zhus) { it?.dangling ?: "" }, false),
    )
    CardComposable {
        for ((i, entry) in rows.withIndex()) {
            val (label, cells, big) = entry
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
            ) {
                // The label column is a fixed 60dp, and the four cells share the remaining width
                // equally through weight.
                Text(label, Modifier.width(60.dp), color = AppPalette.rkRowLabel, fontSize = 12.5.sp)
                for (t in cells) {
                    Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        Text(
                            t,
                            color = if (big) AppPalette.rkVerdict else AppPalette.rkBody,
                            fontSize = if (big) 22.sp else 13.5.sp,
                            fontWeight = if (big) FontWeight.Bold else FontWeight.Normal,
                            fontFamily = if (big) serifFamily() else null,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            // Dividers go between rows only, so twelve rows get eleven lines.
            if (i < rows.size - 1) {
                Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.rkSluiLine))
            }
        }
    }
}

/**
 * The lambda is applied to every entry, nulls included, so each row always has four cells in
 * pillar order.
 */
private fun pillarRow(zhus: List<DouShouZhu?>, pick: (DouShouZhu?) -> String) = zhus.map(pick)

/// 金精鳌极: the 定局 section, the 课格 table, then the remaining sections
/// without their 评分 rows.
@Composable
fun AoJiBody(ctx: Ctx, hour: Int) {
    val repo = remember { RikeTypes() }
    val layer = remember { mutableStateOf<Result<AoJiResult>>(Result.Empty) }
    LaunchedEffect(hour) {
        layer.value = Result.Empty
        layer.value = withContext(Dispatchers.IO) { AoJiFetchContinuation(hour, ctx, repo) }
    }
    when (val l = layer.value) {
        is Result.Empty -> LoadingPlaceholder()
        is Result.Err -> MessageText(l.msg)
        is Result.Ok -> {
            // Without aoji data a message is shown and the early return draws nothing else.
            val aoji = l.data.aoji
            if (aoji == null) {
                MessageText("这一课没有金精鳌极盘")
                return
            }
            // The 定局 card is drawn only when the header has entries.
            if (aoji.header.isNotEmpty()) {
                Section("定局", aoji.header.map { Judge(it.key, it.text, it.levelText) })
            }
            // The table card is drawn only when the table exists and has at least one row, so a
            // table with only column titles is not shown.
            aoji.table?.takeIf { it.getRows().isNotEmpty() }?.let { SchoolCard(it) }
            for (section in aoji.sections) {
                // Rows keyed 评分 are removed, and a section left empty by that filter is skipped
                // like an empty one.
                val rows = section.getRows().filter { it.key != "评分" }
                if (rows.isEmpty()) continue
                Section(section.getTitle(), rows.map { Judge(it.key, it.text, it.levelText) })
            }
        }
    }
}

/// The 课格 table: a header row, then one row per entry alternating in colour,
/// each cell its text over an optional label; the total sits in a last row.
/// The fixed-width rows scroll sideways.
@Composable
private fun SchoolCard(table: AoJiTable) {
    CardComposable {
        Text("课格", color = AppPalette.rkVerdict, fontSize = 15.sp,
            fontWeight = FontWeight.Bold, fontFamily = serifFamily())
        Spacer(Modifier.height(8.dp))
        // Every row is a fixed 420dp wide inside a horizontal scroll, so on narrow screens the
        // table scrolls sideways instead of squeezing. The weighted cells split what is left of
        // the 420dp after the 60dp label column.
        Column(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .width(420.dp)
                    .background(AppPalette.rkRowEven)
                    .padding(vertical = 7.dp),
            ) {
                // The first column title sits over the 60dp label column, and the rest become
                // weighted header cells; with no columns the header cell is blank.
                Text(table.getColumns().firstOrNull() ?: "", Modifier.width(60.dp), color = AppPalette.rkBody,
                    fontSize = 12.5.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                for (c in table.getColumns().drop(1)) {
                    Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        Text(c, color = AppPalette.rkBody, fontSize = 12.5.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
            for ((i, row) in table.getRows().withIndex()) {
                // Even indices get rkRowOdd while the header uses rkRowEven, so the first data row
                // contrasts with the header; three rows colour as odd, even, odd.
                val bg = if (i % 2 == 0) AppPalette.rkRowOdd else AppPalette.rkRowEven
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .width(420.dp)
                        .background(bg)
                        .padding(vertical = 8.dp),
                ) {
                    Text(row.label, Modifier.width(60.dp), color = AppPalette.rkBody, fontSize = 13.sp,
                        fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                    for (c in row.cells) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier.weight(1f),
                        ) {
                            Text(c.text, color = AppPalette.rkBody, fontSize = 13.sp)
                            // The small label under a cell's text appears only when it is not
                            // blank.
                            if (c.label.isNotBlank()) {
                                Text(c.label, color = AppPalette.rkVerdict, fontSize = 11.sp,
                                    modifier = Modifier.padding(top = 2.dp))
                            }
                        }
                    }
                }
            }
            if (table.getTotalText().isNotBlank()) {
                // The total row keeps the alternation as if its index were the row count: after
                // three rows it uses rkRowEven, after two rows rkRowOdd.
                val bg = if (table.getRows().size % 2 == 0) AppPalette.rkRowOdd else AppPalette.rkRowEven
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .width(420.dp)
                        .background(bg)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                ) {
                    Text(table.getTotalLabel(), color = AppPalette.rkBody, fontSize = 14.sp,
                        fontWeight = FontWeight.Bold)
                    Spacer(Modifier.width(10.dp))
                    Text(table.getTotalText(), color = AppPalette.rkVerdict, fontSize = 15.sp,
                        fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/// A titled card listing judgements.
@Composable
fun Section(title: String, items: List<Judge>) {
    // Each item is a row with its key in a 60dp bold column and its text in the remaining width,
    // with levelText beneath when it is not blank. An empty list leaves a card with only the
    // title, which is why the callers skip empty sections.
    CardComposable {
        Text(title, color = AppPalette.rkVerdict, fontSize = 15.sp,
            fontWeight = FontWeight.Bold, fontFamily = serifFamily())
        for (item in items) {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text(item.key, Modifier.width(60.dp), color = AppPalette.rkBody, fontSize = 13.sp,
                    fontWeight = FontWeight.Bold)
                Column(Modifier.weight(1f)) {
                    Text(item.text, color = AppPalette.rkBody, fontSize = 13.sp)
                    if (item.levelText.isNotBlank()) {
                        Text(item.levelText, color = AppPalette.rkVerdict, fontSize = 11.sp)
                    }
                }
            }
        }
    }
}

/**
 * Full-width small text in the rkQmLabel colour with extra line height; ZhengTiBody uses it for
 * the disclaimer under its sections.
 */
@Composable
private fun Caption(text: String) {
    Text(
        text = text,
        color = AppPalette.rkQmLabel,
        fontSize = 12.sp,
        lineHeight = 19.sp,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 2.dp, vertical = 4.dp),
    )
}
