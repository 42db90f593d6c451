/*
 * Renders the detail screen for the case record held in ScopeStore.current. A DetailContext is
 * built once from the record's form values, type label and date. Day data and a CongChen result
 * are then loaded for the selected hour index, and both loads rerun whenever that hour changes.
 * The loaded day feeds a stack of cards, ending with the pillar-and-hour card and either
 * CongChenPanel or ZeriModePanel, depending on the chosen method chip. Picking a cell in HourGrid
 * writes the hour back and retriggers both loads. findHourEntry maps an hour index to its
 * ShiErNaJin entry for both HourCard and CourseDetailCard.
 */
package com.telriza.app.v4

import almanac.CaseFormEntry
import almanac.DayResult2
import almanac.LabelPair
import almanac.PillarSub
import almanac.SchoolType
import almanac.ShiErNaJin
import almanac.ShichenTables
import almanac.TwelveHourBean
import almanac.parseCaseForm
import almanac.pillarSubFor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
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
import com.telriza.app.luopanapi.ScopeStore
import com.telriza.app.rike.RikeRepo
import com.telriza.app.rike.ZeriTier
import com.telriza.app.rike.RikeTypes
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.CardComposable as Card
import com.telriza.app.screens.AlmanacDateHeader as DayHeaderCard
import com.telriza.app.screens.SolarTermCard as HuangliCard
import com.telriza.app.screens.AlmanacContent as HuangliExtrasCard

/**
 * Chip labels for MethodSelector. A chip's index is what the screen stores as zdMethod, and it is
 * turned into a mode id through ZD_MODES, so both lists must keep the same length and order.
 */
private val ZD_METHODS = listOf("丛辰", "正体", "斗首", "奇门", "鳌极")

// Mode id for each entry of ZD_METHODS, same order.
private val ZD_MODES = listOf(0, 1, 2, 3, 5)

/**
 * Centered message, shown here when the day load fails.
 */
@Composable
fun MessageText(msg: String) {
  Box(Modifier.fillMaxWidth().padding(vertical = 30.dp), contentAlignment = Alignment.Center) {
    Text(msg, color = AppPalette.gxInk, fontSize = 13.sp, textAlign = TextAlign.Center, lineHeight = 20.sp)
  }
}

/**
 * A selected cell gets its own background, a thicker ink border and a bold title. The caller
 * passes a weighted modifier so cells share the row width evenly.
 */
@Composable
fun HourCell(
  item: TwelveHourBean,
  selected: Boolean,
  modifier: Modifier,
  onClick: () -> Unit,
) {
  Box(
    modifier
      .clip(RoundedCornerShape(8.dp))
      .background(if (selected) AppPalette.rkHlCellBg else AppPalette.rkQmCellBg)
      .border(
        if (selected) 1.5.dp else 1.dp,
        if (selected) AppPalette.gxInk else AppPalette.rkCellBorder,
        RoundedCornerShape(8.dp),
      )
      .clickable(onClick = onClick)
      .padding(vertical = 7.dp),
    contentAlignment = Alignment.Center,
  ) {
    Text(
      item.title,
      color = if (selected) AppPalette.gxInk else AppPalette.readInk,
      fontSize = 12.sp,
      fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
      textAlign = TextAlign.Center,
    )
    // The mark is overlaid in the bottom-end corner only when it is non-blank, so hours without
    // one show just the title.
    if (item.jishiMark.isNotBlank()) {
      Box(Modifier.align(Alignment.BottomEnd).padding(end = 3.dp, bottom = 1.dp)) {
        Text(
          item.jishiMark,
          color = AppPalette.rkJishiMark,
          fontSize = 9.sp,
          fontWeight = FontWeight.Bold,
        )
      }
    }
  }
}

@Composable
fun HourGrid(hours: ArrayList<TwelveHourBean>, selectedIndex: Int, onPick: (Int) -> Unit) {
  Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
    // Cells are laid out four per row, and idx rebuilds the flat position so it matches both
    // selectedIndex and the value passed to onPick. For example, row 2, column 1 gives 2*4+1 = 9.
    hours.chunked(4).forEachIndexed { rowIdx, row ->
      Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        row.forEachIndexed { colIdx, item ->
          val idx = rowIdx * 4 + colIdx
          HourCell(item, idx == selectedIndex, Modifier.weight(1f)) { onPick(idx) }
        }
        // Pads a short last row with empty weighted spacers so its cells keep the width of full
        // rows. With 10 hours, the last row has 2 cells and gets 2 spacers.
        repeat(4 - row.size) { Spacer(Modifier.weight(1f)) }
      }
    }
  }
}

@Composable
fun LoadingPlaceholder() {
  Box(Modifier.fillMaxWidth().padding(vertical = 40.dp), contentAlignment = Alignment.Center) {
    Column(
      verticalArrangement = Arrangement.spacedBy(10.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      CircularProgressIndicator(color = AppPalette.gxInk, strokeWidth = 2.dp)
      Text("排盘中…", color = AppPalette.onInk2, fontSize = 13.sp)
    }
  }
}

/**
 * The fixed 40dp label column keeps values aligned across rows.
 */
@Composable
private fun InfoRow(label: String, value: String) {
  Row(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
    Text(label, Modifier.width(40.dp), color = AppPalette.rkLabel, fontSize = 12.5.sp)
    Text(value, color = AppPalette.readInk, fontSize = 13.sp, lineHeight = 20.sp)
  }
}

/**
 * Horizontally scrollable chips. onPick receives the chip index, not the mode id.
 */
@Composable
fun MethodSelector(selected: Int, onPick: (Int) -> Unit) {
  Row(
    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(6.dp),
  ) {
    ZD_METHODS.forEachIndexed { i, label ->
      val active = i == selected
      Box(
        Modifier.clip(RoundedCornerShape(999.dp))
          .background(if (active) AppPalette.gxInk else AppPalette.onGold)
          .border(1.dp, if (active) AppPalette.gxInk else AppPalette.chipBorder, RoundedCornerShape(999.dp))
          .clickable { onPick(i) }
          .padding(horizontal = 16.dp, vertical = 6.dp),
      ) {
        Text(
          label,
          color = if (active) AppPalette.onGold else AppPalette.gxInk2,
          fontSize = 14.sp,
          fontWeight = if (active) FontWeight.Bold else FontWeight.Normal,
          fontFamily = serifFamily(),
        )
      }
    }
  }
}

@Composable
fun HourCard(q: DayResult2, hour: Int, pillar: PillarSub, liuShenRow: List<String>, onPick: (Int) -> Unit) {
  val t = q.time
  // Prefers the name of the matching ShiErNaJin entry and falls back to time.hourName when that
  // entry is missing or its name is empty.
  val hourName = (findHourEntry(q, hour)?.getName() ?: "").ifEmpty { t?.hourName ?: "" }

  // The subtexts under the pillars depend on the pillar setting. NAYIN takes year, month and day
  // from q.nayin and the hour from the matched entry. LIU_SHEN uses the row the screen collected
  // from the CongChen load. NONE leaves every subtext blank.
  val subs = when (pillar) {
    PillarSub.NAYIN ->
      listOf(
        q.nayin?.year.orEmpty(),
        q.nayin?.month.orEmpty(),
        q.nayin?.day.orEmpty(),
        findHourEntry(q, hour)?.getNayin().orEmpty(),
      )

    PillarSub.LIU_SHEN -> liuShenRow
    PillarSub.NONE -> emptyList()
  }
  Card {
    Row(Modifier.fillMaxWidth()) {
      // getOrElse keeps a short or empty subs list from throwing; missing slots simply render
      // without a subtext.
      PillarLabel("年", t?.yearName ?: "", subs.getOrElse(0) { "" }, Modifier.weight(1f))
      PillarLabel("月", t?.monthName ?: "", subs.getOrElse(1) { "" }, Modifier.weight(1f))
      PillarLabel("日", t?.dayName ?: "", subs.getOrElse(2) { "" }, Modifier.weight(1f))
      PillarLabel("时", hourName, subs.getOrElse(3) { "" }, Modifier.weight(1f))
    }
    Spacer(Modifier.height(12.dp))
    // Cells follow `timeSortList` order; each takes the first entry whose name contains the hour
    // label, and an hour without an entry or without `mbjg` gets a plain cell with only its label.
    val hours = ShichenTables.timeSortList.mapTo(ArrayList()) { hourDay ->
      q.shiErNaJin?.firstOrNull { it.getName()?.contains(hourDay) == true }
        ?.let { s ->
          s.getMbjg()?.let { TwelveHourBean("$hourDay 时$it", jishiMark = s.getJishiMark() ?: "") }
        } ?: TwelveHourBean("$hourDay 时", jishiMark = "")
    }
    // Cells follow timeSortList order, the same order findHourEntry indexes, so a picked cell
    // index is the hour value sent back to the screen.
    HourGrid(hours, hour, onPick)
  }
}

/**
 * The bottom line and its spacer are left out when blank, so pillars without a subtext stay
 * compact.
 */
@Composable
fun PillarLabel(unit: String, top: String, bottom: String, modifier: Modifier) {
  Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
    Text(unit, color = AppPalette.rkLabel, fontSize = 11.sp)
    Spacer(Modifier.height(4.dp))
    Text(
      top,
      color = AppPalette.pillarInk,
      fontSize = 22.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = serifFamily(),
    )
    if (bottom.isNotBlank()) {
      Spacer(Modifier.height(3.dp))
      Text(bottom, color = AppPalette.onInk2, fontSize = 11.sp)
    }
  }
}

@Composable
fun AnnotatedRowsCard(ctx: RikeRepo.DetailContext) {
  // Drops entries with a blank key or value. When nothing is left, or formValues is null, no card
  // is drawn at all.
  val rows = ctx.dto.formValues?.filter { it.key.isNotBlank() && it.value.isNotBlank() } ?: emptyList()
  if (rows.isEmpty()) return
  Card {
    for (row in rows) {
      Row(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Text(row.key, Modifier.width(52.dp), color = AppPalette.rkLabel, fontSize = 12.5.sp)
        Text(row.value, color = AppPalette.readInk, fontSize = 13.sp, lineHeight = 20.sp)
      }
    }
  }
}

@Composable
fun RikeDetailScreen(nav: NavActions) {
  if (!nav.loggedIn) {
    LoginRequiredScreen(nav)
    return
  }
  // The record is read once for the life of this composition. When none is in scope, the screen
  // navigates back from an effect rather than during composition.
  val rec = remember { ScopeStore.current }
  if (rec == null) {
    LaunchedEffect(Unit) { nav.back() }
    return
  }
  val repo = remember { RikeRepo() }
  // Rebuilt only when rec changes. The type is matched by its label and falls back to
  // SchoolType.NONE when no entry matches. The date is the trimmed rikeTime up to its first space;
  // with no space, the whole trimmed text is kept.
  val ctx = remember(rec) {
    val form = parseCaseForm(rec.formValues?.map { CaseFormEntry(it.key, it.value) })
    val rawType = rec.type
    val matched = SchoolType.entries.firstOrNull { it.label == rawType }
    val type = SchoolType.entries.getOrNull(matched?.ordinal ?: SchoolType.NONE.ordinal) ?: SchoolType.NONE
    RikeRepo.DetailContext(rec, form, type, rec.rikeTime.trim().substringBefore(' '))
  }
  // hour is an index into ShichenTables.timeSortList and starts at the first entry; zdMethod is an
  // index into ZD_METHODS.
  var hour by remember { mutableIntStateOf(0) }
  var zdMethod by remember { mutableIntStateOf(0) }
  var day by remember { mutableStateOf<RikeRepo.Load<DayResult2>>(RikeRepo.Load.Loading) }
  var loading by remember { mutableStateOf(true) }
  val pillar = remember(ctx) { pillarSubFor(ctx.type) }
  var liuShenRow by remember { mutableStateOf<List<String>>(emptyList()) }
  var courseFromFenjin by remember { mutableStateOf("") }
  var cc by remember { mutableStateOf<RikeRepo.CongChen?>(null) }
  var ccLoading by remember { mutableStateOf(true) }
  var hlExtras by remember { mutableStateOf<RikeTypes.HuangliExtras?>(null) }

  // Both effects run once on entry. The extras depend only on the date, so they are not reloaded
  // when the hour changes.
  LaunchedEffect(Unit) { ZeriTier.refresh() }
  LaunchedEffect(Unit) { hlExtras = repo.loadHlExtras(ctx.date) }
  // A new hour cancels the running load and starts another. day is not reset, so the previous
  // Ready value stays available while loading is true.
  LaunchedEffect(hour) {
    loading = true
    day = repo.loadDay(ctx, hour)
    loading = false
  }
  // Runs alongside the day load. cc and the course text are cleared first so values from the
  // previous hour are not shown. liuShenRow is only replaced when the new result has entries, so
  // an empty result keeps the last non-empty row.
  LaunchedEffect(hour) {
    ccLoading = true
    courseFromFenjin = ""
    cc = null
    val result = repo.loadCongChen(ctx, hour)
    cc = result
    if (result.liuShen.isNotEmpty()) liuShenRow = result.liuShen
    if (result.course.isNotEmpty()) courseFromFenjin = result.course
    ccLoading = false
  }

  Column(Modifier.fillMaxSize().background(AppPalette.screenBg)) {
    val title = rec.type.ifBlank { "日课详解" }
    val subtitle = listOf(rec.name, ctx.date).filter { it.isNotBlank() }.joinToString(" · ")
    DetailTopBar(title, subtitle, nav.back)
    // The method chips and their divider appear only when the context reports methods for this
    // type.
    if (ctx.hasZdMethods) {
      MethodSelector(zdMethod) { zdMethod = it }
      Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.divider))
    }
    Column(
      Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
      Spacer(Modifier.height(6.dp))
      val state = day
      // The spinner shows only when no Ready day exists. During a reload for a new hour, the
      // previous Ready day keeps rendering.
      if (loading && state !is RikeRepo.Load.Ready) {
        LoadingPlaceholder()
      } else if (state is RikeRepo.Load.Failed) {
        MessageText(state.message)
      } else if (state is RikeRepo.Load.Ready) {
        // An unrecognised type still shows the almanac cards; the notice is added above them.
        if (ctx.isUnknownType) {
          UnknownTypeMessage(rec.type)
        }
        DayHeaderCard(state.data, ctx.date)
        HuangliCard(state.data)
        HuangliExtrasCard(state.data, hlExtras)
        AnnotatedRowsCard(ctx)
        CourseDetailCard(ctx, state.data, hour, courseFromFenjin)
        HourCard(state.data, hour, pillar, liuShenRow) { hour = it }
        // Mode 0 shows CongChenPanel. Any other mode goes to ZeriModePanel, which also receives
        // the CongChen rows once cc has loaded. An out-of-range zdMethod falls back to mode 0.
        if (ZD_MODES.getOrElse(zdMethod) { 0 } == 0) {
          CongChenPanel(cc, ccLoading, if (ctx.isUnknownType) rec.type else "")
        } else {
          ZeriModePanel(ctx, hour, ZD_MODES.getOrElse(zdMethod) { 0 }, cc?.rows ?: emptyList())
        }
      } else {
        // Reached when loading is false but the state is still Loading.
        LoadingPlaceholder()
      }
      Spacer(Modifier.height(24.dp))
    }
  }
}

@Composable
fun TitledRowsCard(title: String, rows: List<LabelPair>) {
  Card {
    Text(
      title,
      color = AppPalette.gxInk,
      fontSize = 15.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = serifFamily(),
    )
    Spacer(Modifier.height(8.dp))
    // Rows alternate background by index parity. The vip line shows only when non-blank, with
    // trailing newlines trimmed so no empty gap follows.
    rows.forEachIndexed { i, pair ->
      val bg = if (i % 2 == 0) AppPalette.rkRowEven else AppPalette.rkRowOdd
      Column(
        Modifier.fillMaxWidth().background(bg).padding(horizontal = 8.dp, vertical = 6.dp),
      ) {
        Text(pair.normal, color = AppPalette.readInk, fontSize = 13.sp, lineHeight = 20.sp)
        if (pair.vip.isNotBlank()) {
          Text(pair.vip.trimEnd('\n'), color = AppPalette.gxInk, fontSize = 12.sp, lineHeight = 19.sp)
        }
      }
    }
  }
}

@Composable
fun UnknownTypeMessage(rawType: String) {
  Card {
    // A blank type name is shown as a visible placeholder instead of empty quotes.
    val shown = rawType.ifBlank { "(空)" }
    Text(
      "用事「$shown」无法识别",
      color = AppPalette.gxInk,
      fontSize = 15.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = serifFamily(),
    )
    Spacer(Modifier.height(6.dp))
    Text(
      "这条案例存的用事名不在择日的用事清单里，排不出丛辰/正体/斗首/奇门/鳌极任何一门分析，" +
        "下面只有与用事无关的黄历。请回中观择日重新选一次用事后另存。",
      color = AppPalette.onInk2,
      fontSize = 13.sp,
      lineHeight = 20.sp,
    )
  }
}

@Composable
fun CourseDetailCard(ctx: RikeRepo.DetailContext, q: DayResult2, hour: Int, courseFromFenjin: String) {
  Card {
    val t = q.time
    // Keeps the solar date up to the first space. When it splits into at least three dash parts,
    // it is rewritten with 年/月/日 and zero-padded month and day, so "Y-3-5" becomes "Y年03月05日";
    // otherwise the raw text is kept.
    var solar = (t?.solarDate ?: "").trim().substringBefore(' ')
    val dateParts = solar.split("-")
    if (dateParts.size >= 3) {
      solar = dateParts[0] + "年" + dateParts[1].padStart(2, '0') + "月" + dateParts[2].padStart(2, '0') + "日"
    }
    // The hour range is looked up with the same hour index; an out-of-range index appends nothing.
    InfoRow("公元", solar + ShichenTables.hourRangeList.getOrElse(hour) { "" })
    val lunarParts = q.time?.lunarParts
    val lunar =
      if (lunarParts != null) {
        // Element 8 is used as the year text, and elements 1 and 2 as month and day. Each falls
        // back to empty when missing or not a String.
        var year = lunarParts.getOrNull(8) as? String ?: ""
        // 年份的第二个字换成「零」
        if (year.length >= 2) year = year.substring(0, 1) + "零" + year.substring(2)
        val month = lunarParts.getOrNull(1) as? String ?: ""
        val dayText = lunarParts.getOrNull(2) as? String ?: ""
        "${year}年 $month $dayText "
      } else {
        ""
      }
    InfoRow("农历", lunar + ShichenTables.timeSortList.getOrElse(hour) { "" } + "时")
    val type = ctx.type
    // Only four types get a course line. QIANXI and ANXIANG build it from the four pillar names,
    // BIZHAICHUHUO and POWICHAIXIE use the text from the CongChen load, and every other type gets
    // an empty result.
    val needsExtra = type == SchoolType.QIANXI || type == SchoolType.ANXIANG
    val isFromFenjin = type == SchoolType.BIZHAICHUHUO || type == SchoolType.POWICHAIXIE
    val resolved =
      when {
        needsExtra -> {
          val time = q.time
          if (time == null) {
            ""
          } else {
            val hourName = findHourEntry(q, hour)?.getName() ?: ""
            val pillars = listOf(time.yearName ?: "", time.monthName ?: "", time.dayName ?: "", hourName)
            // 四柱缺任何一柱就不显示
            if (pillars.any { it.isBlank() }) "" else pillars.joinToString(" ") + " "
          }
        }

        isFromFenjin -> courseFromFenjin

        else -> ""
      }
    // A blank result hides the row entirely rather than showing an empty label.
    val jinFullText = resolved.ifBlank { null }
    if (jinFullText != null) InfoRow("课格", jinFullText)
  }
}

/**
 * Turns the hour index into its timeSortList label, using "子" when the index is out of range. It
 * returns the first entry whose name contains that label, or null when the day has no list or
 * nothing matches. Because matching is by containment, the earliest entry wins if several names
 * contain the label.
 */
fun findHourEntry(day: DayResult2, hour: Int): ShiErNaJin? {
  val list = day.shiErNaJin ?: return null
  val hourList = ShichenTables.timeSortList
  val hourLabel = if (hour in hourList.indices) hourList[hour] else "子"
  return list.firstOrNull { it.getName()?.contains(hourLabel) == true }
}
