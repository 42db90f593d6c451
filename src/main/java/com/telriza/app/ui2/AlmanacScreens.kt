/*
 * Builds the Compose screens for one almanac day: a header card with the date, large month text,
 * four ganzhi pillars and badges, an optional solar-term card, and a detail card stacked from
 * several sections. Data comes from a ChartDay and an optional RikeRepo.DayDetail. Missing fields
 * collapse to empty strings rather than hiding a section, except that the solar-term card draws
 * nothing when both term names are blank. Every size goes through a ScreenScale remembered per
 * screen width and density; each top-level card gets its own scale and passes it to the sections
 * it draws. Comma-separated lists are respaced by justifyText, which measures real glyph widths
 * with a text measurer.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R
import com.telriza.app.rike.RikeRepo
import model.AlmanacTexts
import model.ChartDay

/**
 * Draws the five detail sections in a fixed order with a full-width Separator between each; ex may
 * be null, and LuckyGods and DayDetails then fall back to ChartDay fields alone.
 */
@Composable
fun AlmanacDetailCard(q: ChartDay, ex: RikeRepo.DayDetail?) {
    // Computed once here and handed down, so every section scales from the same screen width.
    val scale = rememberScale()
    Card {
        Column(Modifier.fillMaxWidth()) {
            Conflicts(q, scale)
            Separator()
            LuckyGods(q, ex, scale)
            Separator()
            Suitable(q, scale)
            Separator()
            UnluckyGods(q, scale)
            Separator()
            DayDetails(q, ex, scale)
        }
    }
}

@Composable
fun DayHeader(q: ChartDay, day: String) {
    val scale = rememberScale()
    val lunar = q.lunar
    // The second and third elements of the lunar date parts, joined with no separator, form the
    // big centre text; a null lunar or a short list yields an empty string.
    val parts = lunar?.dateParts.orEmpty()
    val monthText = (parts.getOrNull(1)?.toString() ?: "") +
        (parts.getOrNull(2)?.toString() ?: "")
    Card {
        Column(
            Modifier.fillMaxWidth().padding(bottom = scale.scaleFromWidth(6)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(scale.scaleFromWidth(15)))
            // A month part "03" and a day part "07" become 3 and 7, because toIntOrNull drops
            // leading zeros; if any of the three parts is missing or not a number, the raw day
            // string is shown unchanged.
            val dateParts = day.split("-")
            val year = dateParts.getOrNull(0)?.toIntOrNull()
            val month = dateParts.getOrNull(1)?.toIntOrNull()
            val dayOfMonth = dateParts.getOrNull(2)?.toIntOrNull()
            val dateText = if (year != null && month != null && dayOfMonth != null)
                "${year}年${month}月${dayOfMonth}日" else day
            Text(
                dateText,
                Modifier.padding(top = scale.scaleFromWidth(10), bottom = scale.scaleFromWidth(6)),
                color = AppColors.RK_HEADER,
                fontSize = scale.scaledSp(28)
            )
            // Letter spacing is a fixed 21.6 percent of the 72 scaled sp font size. Font padding
            // is turned off so the glyphs sit tight against the spacers above and below.
            val bigStyle = TextStyle(
                color = AppColors.RK_LABEL,
                fontSize = scale.scaledSp(72),
                fontFamily = DisplayFontFamily,
                letterSpacing = scale.scaledSp(72) * 0.216f,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
            Text(monthText, style = bigStyle)
            Spacer(Modifier.height(scale.scaleFromWidth(6)))
            // Width comes from textHeight with the same text and style as the big month line, so
            // the pillar row spans that text plus fixed side margins; the four pillars share this
            // width in equal weights.
            Row(Modifier.width(textHeight(monthText, bigStyle))) {
                // Each pillar keeps its suffix when the lunar value is null, so an absent lunar
                // shows bare suffixes and an empty fourth column.
                val pillars = listOf(
                    (lunar?.yearGanzhi ?: "") + "年",
                    (lunar?.monthGanzhi ?: "") + "月",
                    (lunar?.dayGanzhi ?: "") + "日",
                    lunar?.extraLabel ?: ""
                )
                for (pillar in pillars) {
                    Text(
                        pillar,
                        Modifier.weight(1f),
                        color = AppColors.RK_HEADER,
                        fontSize = scale.scaledSp(28),
                        textAlign = TextAlign.Center
                    )
                }
            }
            Spacer(Modifier.height(scale.scaleFromWidth(7)))
            // Same width as the pillar row. Three weighted badge boxes plus the trailing weighted
            // spacer give four equal columns, so each badge centres under one of the first three
            // pillars.
            Row(Modifier.width(textHeight(monthText, bigStyle))) {
                val badges = listOf(q.badges?.left, q.badges?.center, q.badges?.right)
                for (badge in badges) {
                    Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        // A null or blank badge leaves its box empty but keeps its column, so the
                        // other badges do not shift.
                        if (badge != null && !badge.isBlank()) {
                            Text(
                                badge,
                                Modifier
                                    .background(AppColors.RK_BADGE_BG, CircleShape)
                                    .padding(
                                        horizontal = scale.scaleFromWidth(7),
                                        vertical = scale.scaleFromWidth(3)
                                    ),
                                color = AppColors.RK_HL_LINE,
                                fontSize = scale.scaledSp(22)
                            )
                        }
                    }
                }
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

@Composable
fun SolarTerms(q: ChartDay) {
    val scale = rememberScale()
    // A term adds a line only when its name is non-blank; the formatted time is appended directly
    // after the name and is empty when the time string is unusable.
    val jieqi = q.solarTerm?.let { term ->
        term.name?.takeIf { !it.isBlank() }?.let {
            "节气：$it${formatSolarDate(q.solarTerm?.time)}"
        }
    }
    val zhongqi = q.midTerm?.let { term ->
        term.name?.takeIf { !it.isBlank() }?.let {
            "中气：$it${formatSolarDate(q.midTerm?.time)}"
        }
    }
    val lines = listOfNotNull(jieqi, zhongqi)
    // With neither line present the card is skipped entirely rather than drawn empty.
    if (lines.isEmpty()) return
    Card {
        Column(
            Modifier.fillMaxWidth().padding(
                horizontal = scale.scaleFromWidth(10),
                vertical = scale.scaleFromWidth(10)
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            lines.forEachIndexed { i, line ->
                if (i > 0) Spacer(Modifier.height(scale.scaleFromWidth(5)))
                Text(
                    line,
                    Modifier.paddingFromBaseline(top = scale.scaleFromWidth(16)),
                    color = AppColors.RK_HL_LINE,
                    fontSize = scale.scaledSp(26),
                    textAlign = TextAlign.Center,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
        }
    }
}

/**
 * Expects at least sixteen characters: a dash-separated date in the first ten and a clock time in
 * characters 11 to 15, so "AAAA-BB-CC dd:ee…" turns into "AAAA年BB月CC日 dd:ee". Shorter input, or a
 * date that does not split into exactly three pieces, returns an empty string, so callers can
 * concatenate without checking.
 */
fun formatSolarDate(s: String?): String {
    val str = s ?: ""
    if (str.length < 16) return ""
    val d = str.substring(0, 10)
    val t = str.substring(11, 16)
    val parts = d.split("-")
    if (parts.size != 3) return ""
    return "${parts[0]}年${parts[1]}月${parts[2]}日 $t"
}

@Composable
fun DayDetails(f: ChartDay, d: RikeRepo.DayDetail?, scale: ScreenScale) {
    // AlmanacTexts.format of the yi list supplies the label for the pairing cell; both this label
    // and the pair list must be non-empty for that cell to show items.
    val JIUXING = AlmanacTexts.format(f.yi)
    // Upper, middle and lower groups are flattened in that order. An entry becomes "name兼partner"
    // only when both halves are non-empty; otherwise it is dropped.
    val jxValues = d?.pairing?.groups?.let { al ->
        listOf(al.upper, al.middle, al.lower).flatMap { it.orEmpty() }.mapNotNull { item ->
            val x = item.name.orEmpty()
            val y = item.partner.orEmpty()
            if (x.isNotEmpty() && y.isNotEmpty()) "${x}兼$y" else null
        }
    }.orEmpty()
    // Falls back to the almanac note with each "。" turned into a line break; CellContent later
    // keeps only the first two lines.
    val bCell: DivinationResult =
        if (JIUXING.isNotEmpty() && jxValues.isNotEmpty()) DivinationResult.LabeledItems(JIUXING, jxValues)
        else DivinationResult.VerdictText((f.almanacNote.orEmpty()).replace("。", "\n"))

    val YIDDING_raw = f.yi.orEmpty()
    // Matches only a whole comma-separated entry equal to "嫁娶", not a substring of a longer entry;
    // the label is stacked vertically with a line break.
    val YIDDING = if (YIDDING_raw.split(",").contains("嫁娶")) "嫁\n娶" else ""
    // Female entries come first, then male, each tagged by AlmanacTexts.gender. If both are empty,
    // or "嫁娶" is absent, the cell shows the duty description instead.
    val cDict = AlmanacTexts.gender(d?.female, "女") + AlmanacTexts.gender(d?.male, "男")
    val dCell: DivinationResult =
        if (YIDDING.isNotEmpty() && cDict.isNotEmpty()) DivinationResult.LabeledItems(YIDDING, cDict)
        else DivinationResult.VerdictText((f.duty?.description.orEmpty()).replace("。", "\n"))

    val eCell: DivinationResult = DivinationResult.TitledValue("太阳到山", f.sunToMountain.orEmpty())
    val labels = AlmanacTexts.labels()
    // The nine grid fields are read in order and each is cut to its first character; null fields
    // become empty strings, so the list always has nine entries.
    val diCol = d?.directions?.grid
    val fCell: DivinationResult = DivinationResult.JiuXingResult(
        listOf(
            diCol?.first, diCol?.second, diCol?.third,
            diCol?.fourth, diCol?.fifth, diCol?.sixth,
            diCol?.seventh, diCol?.eighth, diCol?.ninth
        ).map { it.orEmpty().take(1) },
        labels
    )
    val gCell: DivinationResult = DivinationResult.TitledValue("天帝到山", f.emperorToMountain.orEmpty())
    val hCell: DivinationResult = DivinationResult.TitledValue("六合财星", f.sixHarmonyStar.orEmpty())
    val iCell: DivinationResult = DivinationResult.TitledValue("三合吉星", f.threeHarmonyStar.orEmpty())
    val jCell: DivinationResult = DivinationResult.TitledValue("相冲", f.clash.orEmpty())
    val kCell: DivinationResult = DivinationResult.TitledValue("胎神", f.fetusGod.orEmpty())

    // Cells fill the 3×3 grid row by row: e, f, g form the top row, h, b, i the middle and j, d, k
    // the bottom. Cells b and d, the only ones that can become VerdictText, both land in the
    // middle column.
    val cells = listOf(eCell, fCell, gCell, hCell, bCell, iCell, jCell, dCell, kCell)
    // One height per row, top to bottom.
    val rowHeights = listOf(
        scale.scaleFromWidth(47), scale.scaleFromWidth(58), scale.scaleFromWidth(62)
    )
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // Outer columns take a fifth of the width each, the middle one the rest
        val side = maxWidth / 5
        // For a 360 dp width, side is 72 dp and middle is 216 dp; taking middle as the remainder
        // keeps the three columns summing to the full width.
        val middle = maxWidth - side * 2
        Column(Modifier.fillMaxWidth()) {
            for (row in 0 until 3) {
                Row(Modifier.fillMaxWidth().height(rowHeights[row])) {
                    for (col in 0 until 3) {
                        val global = row * 3 + col
                        // Odd global indices 1, 3, 5 and 7 get the tinted background, giving a
                        // checkerboard whose top-left cell is clear.
                        val bg = if ((global + 1) % 2 == 0)
                            AppColors.RK_ROW_ODD else Color.Transparent
                        Box(Modifier.width(if (col == 1) middle else side).fillMaxHeight().background(bg)) {
                            // Every cell receives the middle width, but only VerdictText uses it,
                            // and those cells sit in the middle column where the width matches.
                            CellContent(cells[global], scale, middle)
                            // Dividers are drawn inside each cell on its right and bottom edges,
                            // skipping the last column and last row so they never double the
                            // card's own border.
                            if (col != 2) {
                                Box(
                                    Modifier.align(Alignment.CenterEnd).width(1.dp).fillMaxHeight()
                                        .background(AppColors.RK_HL_LINE)
                                )
                            }
                            if (row != 2) {
                                Box(
                                    Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(1.dp)
                                        .background(AppColors.RK_HL_LINE)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun CellContent(o: DivinationResult, scale: ScreenScale, h: Dp) {
    // Body size is 14 scaled dp turned into sp by the scale, and every variant except LabeledItems
    // uses it.
    val bodySize = scale.dpToSp(scale.scaleFromWidth(14))
    when (o) {
        is DivinationResult.TitledValue -> {
            Column(
                Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    o.title,
                    color = AppColors.RK_LABEL,
                    fontSize = bodySize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(scale.scaleFromWidth(3)))
                // Windows line endings are normalised so that "\r\n" renders as a single break.
                Text(
                    o.value.replace("\r\n", "\n"),
                    color = AppColors.RK_BODY,
                    fontSize = bodySize,
                    textAlign = TextAlign.Center
                )
            }
        }
        is DivinationResult.JiuXingResult -> {
            Row(Modifier.fillMaxWidth().fillMaxHeight()) {
                // The column count comes from AlmanacTexts.labels(), not from the result. Each
                // column reads both lists by index with an empty-string fallback, so lists shorter
                // than the labels leave blank slots and longer ones are cut off.
                for (i in 0 until AlmanacTexts.labels().size) {
                    Column(
                        Modifier.weight(1f).fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            o.gua.getOrElse(i) { "" },
                            color = AppColors.RK_PILLAR,
                            fontSize = bodySize,
                            fontWeight = FontWeight.Bold
                        )
                        Text(o.value.getOrElse(i) { "" }, color = AppColors.RK_BODY, fontSize = bodySize)
                    }
                }
            }
        }
        is DivinationResult.LabeledItems -> {
            Row(
                Modifier.fillMaxWidth().fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label sits in a fixed 30-unit column, 13 units of which are padding, and is
                // drawn at 28 scaled sp; the items share the remaining weighted width.
                Text(
                    o.label,
                    Modifier.width(scale.scaleFromWidth(30))
                        .padding(start = scale.scaleFromWidth(8), end = scale.scaleFromWidth(5)),
                    color = AppColors.RK_PILLAR,
                    fontSize = scale.scaledSp(28),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Row(
                    Modifier.weight(1f).fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each item takes a fixed 18-unit width rather than a weight, and items are
                    // laid side by side in list order.
                    for (item in o.items) {
                        Text(
                            item,
                            Modifier.width(scale.scaleFromWidth(18)),
                            color = AppColors.RK_BODY,
                            fontSize = scale.dpToSp(scale.scaleFromWidth(13)),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
        is DivinationResult.VerdictText -> {
            Box(Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
                // Only the first two lines are kept, so a note with three sentences loses its
                // third.
                val parts = o.text.split("\n").take(2)
                val display = parts.joinToString("\n")
                Text(
                    display,
                    Modifier.width(h),
                    color = AppColors.RK_BODY,
                    fontSize = bodySize,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

// ===== 神煞 =====
@Composable
fun LuckyGods(f: ChartDay, d: RikeRepo.DayDetail?, scale: ScreenScale) {
    val item = f.dayNote
    // Only the exact string "yes" switches the side column to "土王用事". Any other value, or a
    // missing DayDetail, shows the day note, and an empty note hides the column along with its
    // divider.
    val todoBig = d?.flags?.earthKing?.active.let { flag ->
        when (flag) { "yes" -> "土王用事"; else -> item.orEmpty() }
    }
    val style = textStyle(scale, AppColors.RK_BODY)
    val content = justifyText(f.luckyGods, style)
    // IntrinsicSize.Min height lets the 1 dp divider fill exactly the height of the taller side.
    Row(
        Modifier.fillMaxWidth().height(IntrinsicSize.Min)
            .padding(top = scale.scaleFromWidth(5), bottom = scale.scaleFromWidth(5))
    ) {
        // The label pins to the top-left while the list, indented 50 units, centres vertically, so
        // wrapped list lines stay to the right of the label.
        Box(Modifier.weight(1f)) {
            Text(
                "吉神:",
                Modifier.align(Alignment.TopStart)
                    .padding(horizontal = scale.scaleFromWidth(5), vertical = scale.scaleFromWidth(5)),
                color = AppColors.RK_PILLAR,
                fontSize = scale.scaledSp(28),
                fontWeight = FontWeight.Bold
            )
            Text(
                content,
                Modifier.align(Alignment.CenterStart)
                    .padding(start = scale.scaleFromWidth(50))
                    .heightIn(min = scale.scaleFromWidth(28)),
                style = style
            )
        }
        if (todoBig.isNotEmpty()) {
            Box(Modifier.width(1.dp).fillMaxHeight().background(AppColors.RK_HL_LINE))
            Text(
                todoBig.chunked(2).joinToString("\n"),
                Modifier.width(scale.scaleFromWidth(53)).align(Alignment.CenterVertically),
                color = AppColors.RK_LABEL,
                fontSize = scale.scaledSp(28),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = scale.scaledSp(28) * 0.9f * 1.16f
            )
        }
    }
}

@Composable
fun Conflicts(f: ChartDay, scale: ScreenScale) {
    // Passed to TextRow as the width of both side columns, not as a height.
    val cellH = scale.scaleFromWidth(53)
    // The row takes its intrinsic minimum height, so the dividers and the tinted hourly box
    // stretch to the taller TextRow.
    Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
        // 第一组
        val row1 = listOf(
            (f.mansion.orEmpty()) + "宿",
            (f.dayElement.orEmpty()),
            "冲" + (f.clash.orEmpty())
        )
        TextRow(row1, cellH, scale)
        Box(Modifier.width(1.dp).fillMaxHeight().background(AppColors.RK_HL_LINE))
        // The hourly strip takes all the width left after the two fixed columns and the two
        // dividers.
        Box(Modifier.weight(1f).fillMaxHeight().background(AppColors.RK_ROW_ODD)) {
            Hourly(f, scale)
        }
        Box(Modifier.width(1.dp).fillMaxHeight().background(AppColors.RK_HL_LINE))
        // Duty name, day officer and duty day each fall back to empty, though the duty day still
        // gets its "日" suffix.
        val row2 = listOf(
            f.duty?.name.orEmpty(),
            f.dayOfficer.orEmpty(),
            (f.duty?.day.orEmpty()) + "日"
        )
        TextRow(row2, cellH, scale)
    }
}

@Composable
fun Hourly(f: ChartDay, scale: ScreenScale) {
    val hours = f.hours.orEmpty()
    // Stem and branch are joined for each hour; a null on either side just drops that half.
    val twelveGan = hours.map { h -> h.stem.orEmpty() + h.branch.orEmpty() }
    val textSize = scale.scaledSp(26)
    val cellW = scale.scaleFromWidth(13)
    Row(Modifier.fillMaxWidth()) {
        // Always twelve equal slots: missing hours render empty and any hours beyond twelve are
        // ignored.
        for (i in 0 until 12) {
            Box(Modifier.weight(1f)) {
                Text(
                    twelveGan.getOrElse(i) { "" },
                    Modifier.width(cellW).padding(start = scale.scaleFromWidth(2)),
                    color = AppColors.RK_BODY,
                    fontSize = textSize,
                    textAlign = TextAlign.Center,
                    lineHeight = textSize * 1.16f
                )
            }
        }
    }
}

@Composable
fun Suitable(f: ChartDay, scale: ScreenScale) {
    val style = textStyle(scale, AppColors.RK_BODY)
    val content = justifyText(f.yi, style)
    Box(Modifier.fillMaxWidth().background(AppColors.RK_ROW_EVEN)) {
        Row(
            Modifier.fillMaxWidth().heightIn(min = scale.scaleFromWidth(49)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.ic_hl_yi),
                "宜",
                Modifier.padding(start = scale.scaleFromWidth(11)).size(scale.scaleFromWidth(28))
            )
            // Start padding is 54 − 11 − 28 = 15 units. The icon already takes 11 units of padding
            // and 28 of size, so the list begins 54 units from the row start.
            Text(
                content,
                Modifier.weight(1f)
                    .padding(
                        start = scale.scaleFromWidth(54) - scale.scaleFromWidth(11) - scale.scaleFromWidth(28),
                        end = scale.scaleFromWidth(14)
                    )
                    .padding(vertical = scale.scaleFromWidth(4)),
                style = style
            )
        }
    }
}

@Composable
fun UnluckyGods(f: ChartDay, scale: ScreenScale) {
    val style = textStyle(scale, AppColors.RK_BODY)
    val burnt = justifyText(f.evilGods, style)
    val ji = justifyText(f.ji, style)
    // Fixed widths for the label (50), the evil-god list (157), the gap (7) and the divider leave
    // a weighted spacer that pushes the icon and the 99-unit ji list to the right edge.
    Row(
        Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "凶神:",
            Modifier.width(scale.scaleFromWidth(50)),
            color = AppColors.RK_PILLAR,
            fontSize = scale.scaledSp(28),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            burnt,
            Modifier.width(scale.scaleFromWidth(157)).padding(vertical = scale.scaleFromWidth(5)),
            style = style
        )
        Spacer(Modifier.width(scale.scaleFromWidth(7)))
        Box(Modifier.width(1.dp).fillMaxHeight().background(AppColors.RK_HL_LINE))
        Spacer(Modifier.weight(1f))
        Image(
            painterResource(R.drawable.ic_hl_ji),
            "忌",
            Modifier.padding(end = scale.scaleFromWidth(10)).size(scale.scaleFromWidth(28))
        )
        Text(
            ji,
            Modifier.width(scale.scaleFromWidth(99))
                .padding(end = scale.scaleFromWidth(7))
                .padding(vertical = scale.scaleFromWidth(5)),
            style = style
        )
    }
}

/**
 * Wraps content in the shared rounded card. Background and 1 dp border use the same shape, and the
 * 1 dp inner padding keeps children off the border line.
 */
@Composable
fun Card(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Remembered so the shape object is created once per card composition, not on every
    // recomposition.
    val shape = remember { CardShape(8) }
    Box(
        modifier.fillMaxWidth()
            .background(AppColors.RK_CARD_BG, shape)
            .border(1.dp, AppColors.RK_HL_LINE, shape)
            .padding(1.dp)
    ) { content() }
}

@Composable
fun TextRow(list: List<String>, width: Dp, scale: ScreenScale) {
    val fontSize2 = scale.scaledSp(28)
    Column(
        Modifier.width(width).padding(vertical = scale.scaleFromWidth(5)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        list.forEachIndexed { i, s ->
            val color = if (i == 0) AppColors.RK_LABEL else AppColors.RK_BODY
            // Centred alignment with no trim splits any extra line height evenly above and below
            // every line, including the first and last.
            Text(
                s,
                color = color,
                fontSize = if (i == 0) scale.dpToSp(scale.scaleFromWidth(14)) else fontSize2,
                fontWeight = if (i == 0) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = fontSize2 * 0.9f * 1.16f,
                style = TextStyle(
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Center,
                        trim = LineHeightStyle.Trim.None
                    )
                )
            )
        }
    }
}

@Composable
fun Separator() {
    Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.RK_HL_LINE))
}

@Composable
fun rememberScale(): ScreenScale {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val density = LocalDensity.current
    return remember(screenWidthDp, density) { ScreenScale(screenWidthDp, density) }
}

/**
 * Shared body style for the justified lists: 26 scaled sp, with a centred, untrimmed line height
 * taken from the scale.
 */
fun textStyle(scale: ScreenScale, color: Color): TextStyle = TextStyle(
    color = color,
    fontSize = scale.scaledSp(26),
    lineHeight = scale.scaledLineHeight(),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
    )
)

/**
 * Turns a comma-separated list into space-separated text and widens every space
 * to about a third of the font size.
 */
@Composable
fun justifyText(s: String?, l: TextStyle): AnnotatedString {
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // Keyed on the text, style, measurer and density, so a change to any of them triggers a new
    // measurement.
    return remember(s, l, measurer, density) {
        val base = (s ?: "").replace(",", " ")
        if (base.isEmpty()) {
            AnnotatedString("")
        } else {
            // Letter spacing is cleared before measuring so the measured space width reflects the
            // font alone.
            val plain = l.copy(letterSpacing = TextUnit.Unspecified)
            // Measures 100 spaces between two glyphs and subtracts the two glyphs alone; dividing
            // by 100 averages out the whole-pixel rounding that a single space would suffer.
            val spaced = measurer.measure(AnnotatedString("字" + " ".repeat(100) + "字"), plain).size.width
            val tight = measurer.measure(AnnotatedString("字字"), plain).size.width
            val spaceWidth = (spaced - tight).toFloat() / 100
            val extra = if (spaceWidth > 0f) {
                // The extra spacing brings each space up to a third of the font size. With a 30 px
                // font and 6 px spaces the target is 4 px, converted to sp; a space already that
                // wide or wider gets no extra.
                val target = with(density) { l.fontSize.toPx() } / 3f - spaceWidth
                if (target > 0f) with(density) { target.toSp() }.value else 0f
            } else {
                0f
            }
            val builder = AnnotatedString.Builder()
            builder.append(base)
            // Every space gets the same extra spacing, including spaces already in the input,
            // since commas were turned into spaces before this point.
            if (extra > 0f) {
                base.forEachIndexed { index, c ->
                    if (c == ' ') {
                        builder.addStyle(SpanStyle(letterSpacing = extra.sp), index, index + 1)
                    }
                }
            }
            builder.toAnnotatedString()
        }
    }
}

/** Measured width of [s] in style [h], plus fixed margins on both sides. */
@Composable
fun textHeight(s: String, h: TextStyle): Dp {
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // Keyed on the text, style and density; a new style or string remeasures.
    return remember(s, h, density) {
        // Measured width minus one letterSpacing (converted from sp to dp), clamped at zero, plus
        // 44 dp on each side. A 200 dp measurement with 15 dp spacing gives 185 + 88 = 273 dp.
        val textWidth = with(density) {
            measurer.measure(AnnotatedString(s), h).size.width.toDp() - h.letterSpacing.toDp()
        }
        (29.dp + 15.dp) * 2 + textWidth.coerceAtLeast(0.dp)
    }
}
