/*
 * Shows the result screens for several rike schools in Compose. RikeSchoolBody picks a body by
 * school number. Each body remembers its own RikeRepo and keeps a LoadState in Compose state. A
 * LaunchedEffect keyed on hour reloads that state: it sets Loading, then stores whatever the repo
 * returns. When the state is Loaded, the body maps the nested result into cards (ShowSection,
 * ShowPillarCard, showBaZiTable). Every table uses the same layout: a 60 dp label column, then
 * weighted columns that share the rest of the width.
 */
package com.telriza.app.ui2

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.rike.RikeRepo
import com.telriza.app.rike.RikeRepo.LoadState
import com.telriza.app.rike.RikeRepo.RikeContext
import v4.DouShouData
import com.telriza.app.ui2.JudgeResult
import v4.PillarInfo
import v4.RikeEntry
import v4.ZhengTiResult
import v4.ZhuInfo

/** 金精鳌极主体。 */
@Composable
private fun AoJiBody(ctx: RikeContext, hour: Int) {
    // The remember keeps one repo per body instance across recompositions instead of building a
    // new one on every pass.
    val repo = remember { RikeRepo() }
    // Starts as Loading, so the placeholder is drawn until the first load finishes; the state
    // belongs to this composition, so leaving and re-entering the body starts from Loading again.
    var layer by remember { mutableStateOf<LoadState<JudgeResult>>(LoadState.Loading) }
    // 按 hour 自动加载
    LaunchedEffect(hour) {
        // Resetting to Loading first hides the previous hour's result while the new one loads; the
        // effect is keyed on hour only, so a new ctx with the same hour does not restart it.
        layer = LoadState.Loading
        // If hour changes while this call is running, LaunchedEffect cancels this block and starts
        // a new one with the new hour.
        layer = repo.loadAoJi(hour, ctx)
    }
    when (val s = layer) {
        is LoadState.Loading -> LoadingPlaceholder()
        is LoadState.Failed -> ShowMessage(s.message)
        is LoadState.Loaded -> {
            val r = s.value.aoJi
            // The return leaves AoJiBody, so nothing after this point is drawn for a result that
            // has no aoJi.
            if (r == null) { ShowMessage("这一课没有金精鳌极盘"); return }
            if (r.ding.isNotEmpty()) {
                ShowSection("定局", r.ding.map { ResultRow(it.name, it.value, it.note) })
            }
            val p = r.pillar
            // A pillar table is drawn only if it has at least one row; a header with no rows shows
            // no card.
            if (p != null && p.rows.isNotEmpty()) {
                ShowPillarCard(p)
            }
            r.groups.forEach { g ->
                // 评分项不列入分组表
                val rows = g.rows.filter { it.name != "评分" }
                // A group whose rows were all filtered out gets no card, so no title stands alone.
                if (rows.isNotEmpty()) {
                    ShowSection(g.name, rows.map { ResultRow(it.name, it.value, it.note) })
                }
            }
        }
    }
}

/** 金精鳌极·课格表格卡。 */
@Composable
private fun ShowPillarCard(t: PillarInfo) {
    Card {
        Text("课格", color = AppColors.Gold, fontSize = 15.sp, fontWeight = FontWeight.Bold,
            fontFamily = TitleFontFamily)
        Spacer(Modifier.height(8.dp))
        // Every row below is a fixed 420 dp wide inside a horizontal scroller, so a table wider
        // than the screen scrolls sideways and the columns keep their widths.
        Column(
            Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
        ) {
            // 表头：首格对齐行名列，其余各占一列
            Row(
                Modifier
                    .width(420.dp)
                    .background(AppColors.GoldBg)
                    .padding(vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The first header entry sits over the 60 dp label column; with an empty header
                // this cell shows empty text.
                Text(t.header.firstOrNull() ?: "", fontSize = 12.5.sp, textAlign = TextAlign.Center,
                    color = AppColors.GoldInk, fontWeight = FontWeight.Bold, modifier = Modifier.width(60.dp))
                // The remaining header entries share the 360 dp left after the label column; a
                // header of 5 entries gives 4 columns of 90 dp each.
                t.header.drop(1).forEach { ch ->
                    Box(Modifier.weight(1f, fill = true), contentAlignment = Alignment.Center) {
                        Text(ch, fontSize = 12.5.sp, color = AppColors.GoldInk, fontWeight = FontWeight.Bold)
                    }
                }
            }
            // Stripes alternate by index: row 0 gets GoldBgAlt, row 1 GoldBg, row 2 GoldBgAlt, and
            // so on.
            t.rows.forEachIndexed { i, row ->
                Row(
                    Modifier
                        .width(420.dp)
                        .background(if (i % 2 == 0) AppColors.GoldBgAlt else AppColors.GoldBg)
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(row.label, fontSize = 13.sp, textAlign = TextAlign.Center,
                        color = AppColors.GoldInk, fontWeight = FontWeight.Bold, modifier = Modifier.width(60.dp))
                    // Each row weights its own cells, so the cells line up under the header only
                    // when every row has header.size - 1 cells.
                    row.cells.forEach { cell ->
                        Column(
                            Modifier.weight(1f, fill = true),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(cell.text, fontSize = 13.sp, color = AppColors.GoldInk)
                            // The note line is added only when it has visible text, so rows
                            // without a note stay one line high.
                            if (cell.note.isNotBlank()) {
                                Text(cell.note, fontSize = 11.sp, color = AppColors.Gold,
                                    modifier = Modifier.padding(top = 2.dp))
                            }
                        }
                    }
                }
            }
            // The kong row is appended only if kong has visible text.
            if (t.kong.isNotBlank()) {
                Row(
                    Modifier
                        .width(420.dp)
                        .background(if (t.rows.size % 2 == 0) AppColors.GoldBgAlt else AppColors.GoldBg)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(t.kongName, fontSize = 14.sp, color = AppColors.GoldInk, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.width(10.dp))
                    Text(t.kong, fontSize = 15.sp, color = AppColors.Gold, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/** 整行说明文字。 */
@Composable
private fun ShowLabel(s: String) {
    // Full-width text for a free note below the sections.
    Text(s, fontSize = 12.sp, color = AppColors.GoldDeep,
        lineHeight = 19.sp,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp, vertical = 4.dp))
}

/** 斗首五行主体：山属、四柱表、逐柱断语与综合分析。 */
@Composable
private fun DouShouBody(ctx: RikeContext, hour: Int) {
    val repo = remember { RikeRepo() }
    var layer by remember { mutableStateOf<LoadState<DouShouData>>(LoadState.Loading) }
    // 按 hour 自动加载
    LaunchedEffect(hour) {
        layer = LoadState.Loading
        // Same load pattern as the other bodies: Loading first, then the repo result, restarted
        // whenever hour changes.
        layer = repo.loadDouShou(hour, ctx)
    }
    when (val s = layer) {
        is LoadState.Loading -> LoadingPlaceholder()
        is LoadState.Failed -> ShowMessage(s.message)
        is LoadState.Loaded -> {
            val d = s.value
            Card {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("斗首五行", fontSize = 15.sp, color = AppColors.Gold, fontWeight = FontWeight.Bold,
                        fontFamily = TitleFontFamily)
                    Spacer(Modifier.width(12.dp))
                    // The header line combines the chart's mountain from ctx with the shanShu
                    // value from the loaded data.
                    Text("${ctx.chart.mountain}山属${d.shanShu}", fontSize = 14.sp, color = AppColors.GoldInk)
                }
            }
            // The table is always drawn once data is loaded; missing pillars or baZi show up as
            // blank cells, not as missing rows.
            showBaZiTable(d)

            // 逐柱断语：柱名 + 干支开头，缺柱跳过
            val zhus = listOf(
                "年柱" to d.pillars?.year,
                "月柱" to d.pillars?.month,
                "日柱" to d.pillars?.day,
                "时柱" to d.pillars?.hour,
            )
            // Pillars that are null are dropped here, so lines can hold fewer than four entries.
            val lines = zhus.mapNotNull { (label, zi) ->
                if (zi == null) {
                    null
                } else {
                    // Only xing, chong and chuan are joined for this check; when all three are
                    // blank the first tail is used whatever jue holds, and jue appears only in the
                    // second tail.
                    val tail = if ((zi.xing + zi.chong + zi.chuan).trim().isEmpty()) {
                        "且无刑冲穿绝，仍为${zi.wangXiang}。"
                    } else {
                        "且临${zi.xing}${zi.chong}${zi.chuan}${zi.jue}。"
                    }
                    // Each entry pairs the pillar label with a two-line text: the first sentence
                    // begins with the label followed by the ganZhi.
                    label to ("$label${zi.ganZhi}，${zi.huaQiWuXing}临${zi.huaQiChangSheng}，${zi.wangXiang}。" +
                        "\n" + tail)
                }
            }
            // When all four pillars are null, this whole card is left out.
            if (lines.isNotEmpty()) {
                Card {
                    lines.forEachIndexed { i, (label, text) ->
                        if (i > 0) {
                            // The spacer goes only between entries, never before the first.
                            Spacer(Modifier.height(4.dp))
                        }
                        // 柱名与干支加粗
                        val head = label + (zhus.first { it.first == label }.second?.ganZhi ?: "")
                        Text(
                            buildAnnotatedString {
                                pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                                // take and drop split the text at the same index, so the bold
                                // prefix and the plain rest together give the whole text back.
                                append(text.take(head.length))
                                pop()
                                append(text.drop(head.length))
                            },
                            modifier = Modifier.padding(vertical = 5.dp),
                            color = AppColors.GoldInk,
                            fontSize = 13.5.sp,
                            lineHeight = 22.sp
                        )
                    }
                }
            }
            // The summary card appears only when the summary has visible text.
            if (d.summary.isNotBlank()) {
                Card {
                    Text(
                        buildAnnotatedString {
                            // Two spans: a bold heading in GoldInk, then the summary in Gold.
                            pushStyle(SpanStyle(color = AppColors.GoldInk, fontWeight = FontWeight.Bold))
                            append("综合分析：")
                            pop()
                            pushStyle(SpanStyle(color = AppColors.Gold))
                            append(d.summary)
                            pop()
                        },
                        fontSize = 13.5.sp,
                        lineHeight = 22.sp
                    )
                }
            }
        }
    }
}

/** 四柱表：每行一项，列为年月日时；天干、地支大字显示。 */
@Composable
private fun showBaZiTable(d: DouShouData) {
    // baZi and pillars can both be null; every missing value becomes an empty string, so every row
    // keeps four cells in year, month, day, hour order.
    val g = d.baZi
    val p = d.pillars
    val zhus = listOf(p?.year, p?.month, p?.day, p?.hour)
    // Each Triple holds a row label, four cell texts and a flag for large display; the first row
    // has an empty label and holds the column titles.
    val rows = listOf(
        Triple("", listOf("年柱", "月柱", "日柱", "时柱"), false),
        Triple("五曜", mapZhus(remember { { z: ZhuInfo? -> z?.wuYao ?: "" } }, zhus), false),
        Triple("天干", listOf(g?.yearGan, g?.monthGan, g?.dayGan, g?.hourGan).map { it ?: "" }, true),
        Triple("地支", listOf(g?.yearZhi, g?.monthZhi, g?.dayZhi, g?.hourZhi).map { it ?: "" }, true),
        Triple("纳音", listOf(g?.yearNaYin, g?.monthNaYin, g?.dayNaYin, g?.hourNaYin).map { it ?: "" }, false),
        Triple("化气五行", mapZhus(remember { { z: ZhuInfo? -> z?.huaQiWuXing ?: "" } }, zhus), false),
        Triple("番化五行", mapZhus(remember { { z: ZhuInfo? -> z?.fanHuaWuXing ?: "" } }, zhus), false),
        Triple("化气长生", mapZhus(remember { { z: ZhuInfo? -> z?.huaQiChangSheng ?: "" } }, zhus), false),
        Triple("番化长生", mapZhus(remember { { z: ZhuInfo? -> z?.fanHuaChangSheng ?: "" } }, zhus), false),
        Triple("位气", mapZhus(remember { { z: ZhuInfo? -> z?.weiQi ?: "" } }, zhus), false),
        Triple("旺相", mapZhus(remember { { z: ZhuInfo? -> z?.wangXiang ?: "" } }, zhus), false),
        Triple("当令", mapZhus(remember { { z: ZhuInfo? -> z?.dangLing ?: "" } }, zhus), false),
    )
    Card {
        // Rows flagged big (天干, 地支) are drawn at 22 sp, bold, in Gold with the title font; all
        // other rows use 13.5 sp GoldInk.
        rows.forEachIndexed { i, (label, cells, big) ->
            Row(
                Modifier.fillMaxWidth().padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(label, fontSize = 12.5.sp, color = AppColors.Dim, modifier = Modifier.width(60.dp))
                cells.forEach { s ->
                    Box(Modifier.weight(1f, fill = true), contentAlignment = Alignment.Center) {
                        Text(
                            s,
                            color = if (big) AppColors.Gold else AppColors.GoldInk,
                            fontSize = if (big) 22.sp else 13.5.sp,
                            fontWeight = if (big) FontWeight.Bold else FontWeight.Normal,
                            fontFamily = if (big) TitleFontFamily else null,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // A one-dp divider goes between rows but not after the last one.
            if (i < rows.size - 1) {
                Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.Divider))
            }
        }
    }
}

/**
 * Applies pick to each entry and keeps the list order, so the output lines up with the column
 * titles.
 */
private fun mapZhus(pick: (ZhuInfo?) -> String, zhus: List<ZhuInfo?>): List<String> = zhus.map(pick)

/** 标题 + 行表格卡。 */
@Composable
fun ShowSection(title: String, rows: List<ResultRow>) {
    // Shared by the 金精鳌极 and 正体五行 bodies for every name/value/note list.
    Card {
        Text(title, fontSize = 15.sp, color = AppColors.Gold, fontWeight = FontWeight.Bold,
            fontFamily = TitleFontFamily)
        rows.forEach { row ->
            Row(
                Modifier.fillMaxWidth().padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name takes the fixed 60 dp column; the value and its optional note share the
                // rest of the row.
                Text(row.name, fontSize = 12.5.sp, color = AppColors.Dim, modifier = Modifier.width(60.dp))
                Column(Modifier.weight(1f)) {
                    Text(row.value, fontSize = 13.5.sp, color = AppColors.GoldInk)
                    if (row.note.isNotBlank()) {
                        Text(row.note, fontSize = 11.sp, color = AppColors.Gold)
                    }
                }
            }
        }
    }
}

/** 按流派编号分派到对应主体。 */
@Composable
fun RikeSchoolBody(ctx: RikeContext, hour: Int, school: Int, items: List<RikeEntry>) {
    // Only 1, 2, 3 and 5 have bodies; every other number shows the unknown-school message, and
    // items are passed only to school 1.
    when (school) {
        1 -> ZhengTiBody(ctx, hour, items)
        2 -> DouShouBody(ctx, hour)
        3 -> ThirdSchoolBody(ctx, hour)
        5 -> AoJiBody(ctx, hour)
        else -> ShowMessage("未知流派")
    }
}

/** 正体五行主体。 */
@Composable
private fun ZhengTiBody(ctx: RikeContext, hour: Int, items: List<RikeEntry>) {
    val repo = remember { RikeRepo() }
    var layer by remember { mutableStateOf<LoadState<ZhengTiResult>>(LoadState.Loading) }
    // 按 hour 自动加载
    LaunchedEffect(hour) {
        layer = LoadState.Loading
        // Same load pattern: Loading, then loadZhengTi's result, redone on each change of hour.
        layer = repo.loadZhengTi(hour, ctx)
    }
    // The items list is drawn above the load state, so it shows while loading and after a failure
    // too.
    if (items.isNotEmpty()) {
        ShowItems(items)
    }
    when (val s = layer) {
        is LoadState.Loading -> LoadingPlaceholder()
        is LoadState.Failed -> ShowMessage(s.message)
        is LoadState.Loaded -> {
            val z = s.value.zhengTi
            // The return leaves ZhengTiBody, so the sections and note are skipped when there is no
            // zhengTi result.
            if (z == null) { ShowMessage("这一课没有正体五行盘"); return }
            z.sections.forEach { sec ->
                if (sec.rows.isNotEmpty()) {
                    // Sections with no rows are skipped, so no card shows only a title.
                    ShowSection(sec.title, sec.rows.map { ResultRow(it.name, it.value, it.note) })
                }
            }
            // The note is drawn last, below all sections, only when it has visible text.
            if (z.note.isNotBlank()) {
                ShowLabel(z.note)
            }
        }
    }
}
