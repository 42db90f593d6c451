/*
 * Shows the chart records of the current project, or all records when no project is set, and the
 * chart of one record. The list screen loads page 1 with up to 100 records for
 * ScopeStore.projectId. Tapping a card calls LuopanAlertHelper.openPaipan and then pushes
 * PAIPAN_DETAIL. The detail screen takes its record from LuopanAlertHelper.current and picks a
 * chart call by matching text in the record's type and typeName. The resulting typed chart, or the
 * general chart, is drawn as PaipanSection blocks of label and value rows.
 */
@file:JvmName("PaipanScreenKt")

package com.telriza.app.screens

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
import app.data.ApiResult
import com.telriza.app.luopanapi.LuopanAlertHelper
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.PaipanChartDto
import com.telriza.app.luopanapi.PaipanChartLiuyaoLambda
import com.telriza.app.luopanapi.PaipanChartQimenLambda
import com.telriza.app.luopanapi.PaipanChartXuankongLambda
import com.telriza.app.luopanapi.PaipanDlrChart
import com.telriza.app.luopanapi.PaipanDto
import com.telriza.app.luopanapi.PaipanGua
import com.telriza.app.luopanapi.PaipanLiuyaoChart
import com.telriza.app.luopanapi.PaipanQimenChart
import com.telriza.app.luopanapi.PaipanRecordChartDto
import com.telriza.app.luopanapi.PaipanXuankongChart
import com.telriza.app.luopanapi.paipanChartDaliuren
import com.telriza.app.luopanapi.ScopeStore
import com.telriza.app.luopanapi.paipanListSuspend

/*
 * 排盘记录与排盘详情：列表取当前项目（未选项目时取全部）的排盘，点开一条看它的盘面。
 */

/** 排盘记录：按当前项目查询排盘 */
@Composable
fun PaipanListScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    // Raising reloadKey restarts the load effect below; the retry button does this.
    var reloadKey by remember { mutableIntStateOf(0) }
    var list by remember { mutableStateOf<List<PaipanDto>>(emptyList()) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    // projectId is read once, when the screen first composes, so a later change in ScopeStore does
    // not reload this list. The subtitle below, however, reads scopeName on every composition.
    val projectId = remember { ScopeStore.projectId }

    // The effect runs on first composition and again on each reloadKey change. Each run clears the
    // old error and shows the spinner again.
    LaunchedEffect(reloadKey) {
        loading = true
        error = null
        // A thrown exception becomes a code -1 result carrying its message, so one failure branch
        // handles both network errors and server errors.
        val r = try {
            // Only page 1 with a size of 100 is asked for, so at most 100 records are listed.
            paipanListSuspend(repo, projectId, 1, 100)
        } catch (e: Exception) {
            ApiResult(-1, e.message ?: "网络异常")
        }
        // On success, a null list becomes empty. On failure, the previous list is kept but hidden
        // behind the error view.
        if (r.isSuccess()) list = r.data?.list ?: emptyList() else error = r.message.ifBlank { "加载失败" }
        loading = false
    }

    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        // The subtitle is the scope name, or 全部排盘 when that name is null or blank.
        PaipanTopBar("排盘记录", ScopeStore.scopeName.orEmpty().ifBlank { "全部排盘" }, nav.pop)
        // Loading is checked first, then error, then empty, so the list shows only after a
        // successful load that returned records.
        when {
            loading -> PaipanLoading()
            error != null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(verticalArrangement = Arrangement.spacedBy(14.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("加载失败:$error", color = AppPalette.red, fontSize = 15.sp)
                    // Retry only raises reloadKey; the effect then resets loading and error
                    // itself.
                    Box(Modifier.clip(RoundedCornerShape(12.dp)).border(1.dp, AppPalette.hair2, RoundedCornerShape(12.dp)).clickable { reloadKey++ }.padding(horizontal = 22.dp, vertical = 9.dp)) {
                        Text("重试", color = AppPalette.ink, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
            list.isEmpty() -> Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                Text("这里还没有排盘", color = AppPalette.ink3, fontSize = 14.sp, textAlign = TextAlign.Center)
            }
            else -> Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Spacer(Modifier.height(4.dp))
                // The project row is shown only when the list is not limited to one project.
                for (item in list) {
                    RecordCard(item, projectId <= 0L) {
                        // openPaipan is called before the detail route is pushed, and the detail
                        // screen reads LuopanAlertHelper.current when it first composes.
                        LuopanAlertHelper.openPaipan(item)
                        nav.push(PageId.PAIPAN_DETAIL)
                    }
                }
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/** 一条排盘：标题、类型、起盘时间、所属项目与备注 */
@Composable
fun RecordCard(item: PaipanDto, showProject: Boolean, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppPalette.surface).border(1.dp, AppPalette.hair, RoundedCornerShape(14.dp)).clickable(onClick = onClick).padding(14.dp)) {
        // The title falls back to typeName, and then to 排盘 when both are blank.
        Text(item.title.ifBlank { item.typeName.ifBlank { "排盘" } }, color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        if (item.typeName.isNotBlank() || item.subtitle.isNotBlank()) {
            Spacer(Modifier.height(3.dp))
            // Only the non-blank parts of typeName and subtitle are joined, so no separator is
            // left hanging.
            Text(listOf(item.typeName, item.subtitle).filter { it.isNotBlank() }.joinToString("  ·  "), color = AppPalette.gold, fontSize = 11.5.sp)
        }
        Spacer(Modifier.height(8.dp))
        PaipanInfoRow("时间", item.timeText.ifBlank { "—" })
        // The project row needs both showProject and a non-blank project name.
        if (showProject && item.projectName.isNotBlank()) PaipanInfoRow("项目", item.projectName)
        if (item.remark.isNotBlank()) PaipanInfoRow("备注", item.remark)
    }
}

/** 排盘详情：所选排盘的要项、参数与盘面（四柱、空亡、神煞、大运） */
@Composable
fun PaipanDetailScreen(nav: NavActions) {
    // Read once; with no selected record the page leaves in an effect, never during composition.
    val item = remember { LuopanAlertHelper.current }
    if (item == null) {
        LaunchedEffect(Unit) { nav.pop() }
        return
    }
    // The repository, like the record above, is kept for the life of this screen.
    val repo = remember { LuopanRepository() }
    var chart by remember { mutableStateOf<PaipanChartDto?>(null) }
    // the chart of a 奇门, 六爻, 大六壬 or 玄空 record, through that kind's own call
    var other by remember { mutableStateOf<Any?>(null) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    // kind joins type and typeName, so a match in either field picks the chart call below.
    val kind = item.type + item.typeName

    // Keyed on the remembered record, so the load runs once for each screen instance.
    LaunchedEffect(item) {
        val r: ApiResult<*> = try {
            // The first matching substring wins. Because "六壬" is matched as a substring, a name
            // containing 大六壬 also takes the 六壬 call. Any record that matches none of the four uses
            // the general chart call with item.source.
            when {
                "奇门" in kind -> PaipanChartQimenLambda(repo, item.id)()
                "六爻" in kind -> PaipanChartLiuyaoLambda(repo, item.id)()
                "六壬" in kind -> repo.paipanChartDaliuren(item.id)
                "玄空" in kind -> PaipanChartXuankongLambda(repo, item.id)()
                else -> repo.getApi().getPaipanChart(item.source, item.id)
            }
        } catch (e: Exception) {
            // Exceptions become a code -1 result, as in the list screen.
            ApiResult<Any>(-1, e.message ?: "网络异常")
        }
        // The runtime type of the data decides where it goes. A PaipanChartDto is stored in chart,
        // and a PaipanRecordChartDto hands its inner chart to other. Any other data leaves both
        // null.
        when (val d = r.data) {
            is PaipanChartDto -> chart = d
            is PaipanRecordChartDto<*> -> other = d.chart
        }
        // error is set whenever the result is not a success, even if data was stored above, and
        // the when below checks error before any chart.
        if (!r.isSuccess()) error = r.message.ifBlank { "加载失败" }
        loading = false
    }

    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        // The subtitle joins only the non-blank parts of typeName and timeText.
        PaipanTopBar(item.title.ifBlank { "排盘详情" }, listOf(item.typeName, item.timeText).filter { it.isNotBlank() }.joinToString(" · "), nav.pop)
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Spacer(Modifier.height(4.dp))
            // meta pairs come first, then params entries in the map's own order. This section is
            // drawn before the chart check, so it shows even while the chart loads or after it
            // fails.
            val info = item.meta.orEmpty().map { it.label to it.value } + item.params.orEmpty().toList()
            if (info.isNotEmpty()) PaipanSection("要项", info)
            // c is null when no PaipanChartDto arrived or when it holds no inner chart.
            val c = chart?.chart
            val o = other
            // The order is loading, then error, then a typed chart picked by the runtime class of
            // other, then the general chart. With no chart of any kind, the page shows 暂无盘面.
            when {
                loading -> PaipanLoading()
                error != null -> Text("盘面加载失败:$error", color = AppPalette.red, fontSize = 14.sp)
                o is PaipanQimenChart -> QimenSections(o)
                o is PaipanLiuyaoChart -> LiuyaoSections(o)
                o is PaipanDlrChart -> DaliurenSections(o)
                o is PaipanXuankongChart -> XuankongSections(o)
                c == null -> Text("暂无盘面", color = AppPalette.ink3, fontSize = 14.sp)
                else -> {
                    // Each general section shows only when its data is present and not empty. A
                    // pillar row uses gz, or gan plus zhi when gz is blank, then nayin and the two
                    // gods, dropping blank parts.
                    c.sizhu?.takeIf { it.isNotEmpty() }?.let { sizhu ->
                        PaipanSection("四柱", sizhu.map { (pillar, col) ->
                            pillar to listOf(col.gz.ifBlank { col.gan + col.zhi }, col.nayin, col.ganGod, col.zhiGod).filter { it.isNotBlank() }.joinToString("  ")
                        })
                    }
                    c.kongwang?.takeIf { it.isNotEmpty() }?.let { PaipanSection("空亡", it.toList()) }
                    c.shenshaGroup?.takeIf { it.isNotEmpty() }?.let { PaipanSection("神煞", it.toList()) }
                    // The 大运 title adds qiyun in full-width brackets when it is not blank. Each
                    // step is labelled with its start age, e.g. start 8 gives "8岁".
                    c.dayun?.steps?.takeIf { it.isNotEmpty() }?.let { steps ->
                        PaipanSection("大运" + c.dayun.qiyun.let { if (it.isBlank()) "" else "（$it）" }, steps.map { "${it.start}岁" to it.gz.ifBlank { it.gan + it.zhi } })
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Joins the map's values with spaces in the map's iteration order. A null map gives an empty
 * string, which PaipanSection then shows as "—".
 */
private fun Map<String, String>?.pillars() = this.orEmpty().values.joinToString(" ")

/** 奇门: the header (pillars, 局, 旬空, 值符值使) and the nine palaces. */
@Composable
private fun QimenSections(q: PaipanQimenChart) {
    // The header section shows only when there is a header. The 局 row reads e.g. "阳遁3局" when
    // yinyang is "阳", ju is 3 and methodText is blank, because trim drops the trailing space. The
    // 值符值使 row is added only when pan.zhiban exists, and it prefers the text fields over the raw
    // star and gate.
    q.header?.let { h ->
        PaipanSection("奇门", listOf(
            "四柱" to h.sizhu.pillars(),
            "局" to "${h.yinyang}遁${h.ju}局 ${h.methodText}".trim(),
            "节气" to listOfNotNull(h.jieqi?.name, h.zhongqi?.name).joinToString(" "),
            "旬空" to "日空 ${h.rikong}　时空 ${h.shikong}",
            "马星" to h.maxing,
        ) + listOfNotNull(q.pan?.zhiban?.let { "值符值使" to "${it.xingText.ifBlank { it.xing }} ${it.menText.ifBlank { it.men }}" }))
    }
    // There is one row per palace, in the map's order. The stems are joined behind 天 and 地, so
    // those two parts are never blank and always stay in the row.
    q.pan?.qimen?.takeIf { it.isNotEmpty() }?.let { gongs ->
        PaipanSection("九宫", gongs.map { (name, g) ->
            name to listOf(g.zhifu, g.jiuxing, g.bamen, "天" + g.tiangan.orEmpty().joinToString(""), "地" + g.digan.orEmpty().joinToString("")).filter { it.isNotBlank() }.joinToString("  ")
        })
    }
}

/** 六爻: the question, the main and changed gua line by line, void branches and spirits. */
@Composable
private fun LiuyaoSections(l: PaipanLiuyaoChart) {
    // Shows the question, the casting style and the pillars from the header, or skips the section
    // when there is no header.
    l.header?.let { h -> PaipanSection("六爻", listOf("所问" to h.event, "起卦" to h.qiStyleText, "四柱" to h.sizhu.pillars())) }
    // A null gua gives null, which listOfNotNull below drops. Otherwise the result is a title such
    // as "本卦 name（gong wuxing）" and one line per yao, with 世, 应 and 动 appended as flagged.
    fun gua(title: String, g: PaipanGua?) = g?.let { gua ->
        (title + " " + gua.name + "（${gua.gong}${gua.gongWuxing}）") to gua.yaos.orEmpty().asReversed().map { y ->
            listOf(y.liushen, y.liuqin, y.nagan + y.dizhi, y.wuxing).filter { it.isNotBlank() }.joinToString(" ") +
                (if (y.shi) " 世" else "") + (if (y.ying) " 应" else "") + (if (y.moving) " 动" else "")
        }
    }
    // Rows are labelled by position as 6 minus the index, so the first row shown, which is the
    // list's last yao after the reversal, is 6爻.
    listOfNotNull(gua("本卦", l.zhu), gua("变卦", l.bian)).forEach { (title, lines) ->
        PaipanSection(title, lines.mapIndexed { i, line -> "${6 - i}爻" to line })
    }
    // This section always shows. When both values are empty, each row reads "—".
    PaipanSection("空亡神煞", listOf("空亡" to l.kongwang.orEmpty().joinToString(" "), "神煞" to (l.shensha?.text ?: "")))
}

/** 大六壬: the pillars, 四课, 三传, 天盘 and 课体. */
@Composable
private fun DaliurenSections(d: PaipanDlrChart) {
    // The main section always shows. A missing 月将, 占时 or 课体 part becomes blank, and a blank row
    // reads "—".
    PaipanSection("大六壬", listOf(
        "四柱" to d.ganzhi.pillars(),
        "月将" to (d.yuejiang?.name ?: ""),
        "占时" to (d.zhanshi?.name ?: ""),
        "课体" to listOfNotNull(d.keti?.keming, d.ju?.text).joinToString(" "),
        "空亡" to d.kongwang.orEmpty().joinToString(" "),
    ))
    // The lessons are numbered from 1 in list order, each shown as upper/lower plus its general.
    d.sike?.takeIf { it.isNotEmpty() }?.let { ke -> PaipanSection("四课", ke.mapIndexed { i, k -> "第${i + 1}课" to "${k.shang}/${k.xia} ${k.jiang}" }) }
    // The first three transmissions get their names. A fourth or later one would be labelled only
    // with its number, i + 1. " 空" is added after the trimmed text when the transmission is empty.
    d.sanchuan?.takeIf { it.isNotEmpty() }?.let { cs ->
        PaipanSection("三传", cs.mapIndexed { i, c -> listOf("初传", "中传", "末传").getOrElse(i) { "${i + 1}" } to "${c.liuqing} ${c.ganzhi} ${c.jiang}".trim() + if (c.empty) " 空" else "" })
    }
    // One row per 天盘 entry, labelled with its di value.
    d.tianpan?.takeIf { it.isNotEmpty() }?.let { tp -> PaipanSection("天盘", tp.map { it.di to "${it.shen} ${it.jiang}".trim() }) }
}

/** 玄空: the sitting and facing, the period's plate (下卦, 替卦) palace by palace. */
@Composable
private fun XuankongSections(x: PaipanXuankongChart) {
    // 坐向 uses shan.text when it is not blank, and otherwise builds "{zuo}山{xiang}向" from shan. The
    // fenjin ganzhi plus 分金 is added when present, and missing parts are dropped.
    PaipanSection("玄空", listOf(
        "四柱" to x.header?.sizhu.pillars(),
        "坐向" to listOfNotNull(x.shan?.text?.ifBlank { null } ?: x.shan?.let { "${it.zuo}山${it.xiang}向" }, x.shan?.fenjin?.let { it.gz + "分金" }).joinToString(" "),
        "元运" to (x.jian?.yunText ?: ""),
    ))
    // 下卦 and 替卦 are each shown only when their cells exist and are not empty, with one row per
    // palace.
    listOf("下卦" to x.pan?.xia, "替卦" to x.pan?.ti).forEach { (title, cells) ->
        cells?.takeIf { it.isNotEmpty() }?.let { PaipanSection(title, it.map { c -> c.gong to "运${c.yun}  山${c.shan}  向${c.xiang}" }) }
    }
}

@Composable
private fun PaipanTopBar(title: String, subtitle: String, onBack: () -> Unit) {
    // The fixed 64dp spacer at the end offsets the back button, so the weighted title column sits
    // close to the middle of the bar.
    Row(Modifier.fillMaxWidth().background(AppPalette.surface).padding(horizontal = 8.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onBack).padding(horizontal = 10.dp, vertical = 6.dp)) {
            Text("‹ 返回", color = AppPalette.ink2, fontSize = 14.sp)
        }
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, color = AppPalette.ink, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            if (subtitle.isNotBlank()) Text(subtitle, color = AppPalette.ink3, fontSize = 12.sp)
        }
        Spacer(Modifier.width(64.dp))
    }
}

@Composable
private fun PaipanLoading() {
    // The spinner fills the width with 40dp above and below, not the whole screen, so it can sit
    // under the 要项 section.
    Box(Modifier.fillMaxWidth().padding(vertical = 40.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppPalette.red, strokeWidth = 2.dp)
    }
}

@Composable
private fun PaipanInfoRow(label: String, value: String) {
    // The label column is fixed at 40dp, so values line up across rows.
    Row(Modifier.fillMaxWidth().padding(top = 4.dp)) {
        Text(label, color = AppPalette.ink3, fontSize = 12.sp, modifier = Modifier.width(40.dp))
        Text(value, color = AppPalette.ink2, fontSize = 12.5.sp, lineHeight = 19.sp)
    }
}

@Composable
private fun PaipanSection(title: String, rows: List<Pair<String, String>>) {
    // Labels sit in a fixed 72dp column, and a blank value is shown as "—", so a row with no data
    // still keeps its place.
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppPalette.surface).border(1.dp, AppPalette.hair, RoundedCornerShape(14.dp)).padding(14.dp)) {
        Text(title, color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(6.dp))
        for ((label, value) in rows) {
            Row(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
                Text(label, color = AppPalette.ink3, fontSize = 12.5.sp, modifier = Modifier.width(72.dp))
                Text(value.ifBlank { "—" }, color = AppPalette.ink, fontSize = 13.sp, lineHeight = 20.sp)
            }
        }
    }
}
