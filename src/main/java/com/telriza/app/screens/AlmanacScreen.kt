/*
 * Renders one day of a Chinese almanac in Jetpack Compose from a DayResult2 and an optional
 * HuangliExtras. AlmanacContent stacks five sections inside one AlmanacCard with one-dp accent
 * dividers between them, and AlmanacDateHeader and SolarTermCard are separate cards. All of these
 * composables size padding, widths and fonts through a DimensionScaler from rememberDimens, so the
 * layout scales with screen width. Comma-separated fields go through rememberWrappedText, which
 * swaps commas for widened spaces. measureHeight measures the large lunar string so the rows
 * beneath it share its width. Most null fields become empty strings rather than hiding the views
 * that show them.
 */
package com.telriza.app.screens

import almanac.DayResult2
import almanac.DayResultHelpers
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
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.telriza.app.R
import com.telriza.app.rike.RikeTypes.HuangliExtras

/**
 * Builds the main almanac card: yi/ji strip with hours, luck header, good omens, clashes and the
 * 3x3 grid, in that fixed order with a divider between each pair. A single DimensionScaler is
 * created here and passed to every section, so all sections scale from the same screen width.
 */
@Composable
fun AlmanacContent(q: DayResult2, ex: HuangliExtras?) {
    val dimens = rememberDimens()

    AlmanacCard {
        Column(modifier = Modifier.fillMaxWidth()) {

            YiJiSection(q, dimens)

            SectionDivider()

            LuckHeader(q, ex, dimens)

            SectionDivider()

            GoodOmenSection(q, dimens)

            SectionDivider()

            ClashSection(q, dimens)

            SectionDivider()

            HoroscopeGrid(q, ex, dimens)
        }
    }
}

/**
 * Shows the solar date line, the large lunar string, a row of four labels and a row of badges. The
 * two lower rows take their width from measureHeight on the large string, so both line up under
 * it.
 */
@Composable
fun AlmanacDateHeader(q: DayResult2, day: String) {
    val dimens = rememberDimens()
    val lunar = q.lunar
    val parts = lunar?.lunarParts ?: emptyList()
    // Index 0 of lunarParts is skipped. Missing entries add nothing: if only index 1 exists, big
    // is that part alone, and with fewer than two parts big is empty.
    val first = parts.getOrNull(1)?.toString() ?: ""
    val second = parts.getOrNull(2)?.toString()
    val big = first + (second ?: "")
    AlmanacCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimens.scaleWidth(6)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(dimens.scaleWidth(15)))
            // day 形如 yyyy-MM-dd，能解析时显示为 yyyy年M月d日
            val dateParts = day.split("-")
            val year = dateParts.getOrNull(0)?.toIntOrNull()
            val month = dateParts.getOrNull(1)?.toIntOrNull()
            val dayOfMonth = dateParts.getOrNull(2)?.toIntOrNull()
            val dateText = if (year != null && month != null && dayOfMonth != null) {
                "${year}年${month}月${dayOfMonth}日"
            } else {
                day
            }
            Text(
                text = dateText,
                modifier = Modifier.padding(top = dimens.scaleWidth(10), bottom = dimens.scaleWidth(6)),
                color = AppPalette.headerText,
                fontSize = dimens.fontSizeSp(28)
            )
            // Letter spacing is 0.216 of the font size, so at 72 scaled sp the spacing is 72 ×
            // 0.216 = 15.552 scaled sp. measureHeight subtracts one such spacing to drop the gap
            // after the last character.
            val bigStyle = TextStyle(
                color = AppPalette.gxRowLine,
                fontSize = dimens.fontSizeSp(72),
                fontFamily = dateFontFamily(),
                letterSpacing = dimens.fontSizeSp(72) * 0.216f,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
            Text(text = big, style = bigStyle)
            Spacer(Modifier.height(dimens.scaleWidth(6)))
            // 下面两行与大字同宽
            Row(modifier = Modifier.width(measureHeight(big, bigStyle))) {
                // Each label gets an equal weight, so the four share the row equally. A null lunar
                // name still shows its 年, 月 or 日 suffix on its own.
                val labels = listOf(
                    lunar?.yearName.orEmpty() + "年",
                    lunar?.monthName.orEmpty() + "月",
                    lunar?.dayName.orEmpty() + "日",
                    lunar?.note ?: ""
                )
                for (label in labels) {
                    Text(
                        text = label,
                        modifier = Modifier.weight(1f),
                        color = AppPalette.headerText,
                        fontSize = dimens.fontSizeSp(28),
                        textAlign = TextAlign.Center
                    )
                }
            }
            Spacer(Modifier.height(dimens.scaleWidth(7)))
            // Three badge slots plus a trailing weighted Spacer split the row into four equal
            // parts. The badges therefore sit under the first three labels of the row above.
            Row(modifier = Modifier.width(measureHeight(big, bigStyle))) {
                val badges = listOf(q.badges?.left, q.badges?.middle, q.badges?.right)
                for (badge in badges) {
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        // A null or blank badge still keeps its weighted Box, so the other badges
                        // do not shift position.
                        if (badge != null && !badge.isBlank()) {
                            Text(
                                text = badge,
                                modifier = Modifier
                                    .background(AppPalette.badgeBackground, CircleShape)
                                    .padding(horizontal = dimens.scaleWidth(7), vertical = dimens.scaleWidth(3)),
                                color = AppPalette.accent,
                                fontSize = dimens.fontSizeSp(22)
                            )
                        }
                    }
                }
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * Builds up to two lines, one for the jieQi and one for the zhongQi, each only when its name is
 * non-blank. formatDate returns its date with no leading separator, so it is appended straight
 * after the name. An unusable time gives "", which leaves just the label and name. When both lines
 * are absent, the function returns before any card is drawn.
 */
@Composable
fun SolarTermCard(q: DayResult2) {
    val dimens = rememberDimens()
    val jieQiLine = q.jieQi?.name?.takeIf { !it.isBlank() }?.let {
        "节气：" + it + formatDate(q.jieQi?.time)
    }
    val zhongQiLine = q.zhongQi?.name?.takeIf { !it.isBlank() }?.let {
        "中气：" + it + formatDate(q.zhongQi?.time)
    }
    val lines = listOfNotNull(jieQiLine, zhongQiLine)
    if (lines.isEmpty()) {
        return
    }
    AlmanacCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.scaleWidth(10), vertical = dimens.scaleWidth(10)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Spacer goes only between lines, so a single line has no extra gap.
            lines.forEachIndexed { index, line ->
                if (index > 0) {
                    Spacer(Modifier.height(dimens.scaleWidth(5)))
                }
                Text(
                    text = line,
                    modifier = Modifier.paddingFromBaseline(top = dimens.scaleWidth(16)),
                    color = AppPalette.accent,
                    fontSize = dimens.fontSizeSp(26),
                    textAlign = TextAlign.Center,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
        }
    }
}

/**
 * Wraps content in a full-width card. The modifier order paints the background, then the 1dp
 * accent border on the same shape, then insets the content by 1dp so it does not cover the border
 * stroke. The shape is remembered so it is not rebuilt on recomposition.
 */
@Composable
fun AlmanacCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val shape = remember { CardShape(8) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppPalette.cardBackground, shape)
            .border(1.dp, AppPalette.accent, shape)
            .padding(1.dp)
    ) {
        content()
    }
}

/**
 * A full-width 1dp accent line that separates the stacked sections.
 */
@Composable
fun SectionDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppPalette.accent)
    )
}

/**
 * Lays out nine cells in a 3x3 grid in row-major order, so cell index = row × 3 + col. The side
 * columns each take a fifth of the width and the middle column takes the rest. For example, with a
 * 360dp max width, side = 72dp and middle = 216dp. Divider lines are drawn inside each cell, along
 * its right edge and bottom edge, except on the last column and the last row.
 */
@Composable
fun HoroscopeGrid(
    res: DayResult2,
    huangli: HuangliExtras?,
    dimens: DimensionScaler
) {
    val yiTitle = DayResultHelpers.yiTitle(res.yi)
    // Joins the dali, quanyong and xiaoli lists in that order, treating a null list as empty. Only
    // pairs with both shan and jian non-empty are kept, as "shan兼jian".
    val directionLines = huangli?.fengShuiRiJia?.day_result?.let { pairs ->
        listOf(pairs.dali, pairs.quanyong, pairs.xiaoli)
            .flatMap { it ?: emptyList() }
            .mapNotNull { pair ->
                val primary = pair.shan ?: ""
                val secondary = pair.jian ?: ""
                if (primary.isEmpty() || secondary.isEmpty()) null else "${primary}兼${secondary}"
            }
    } ?: emptyList()
    // The vertical direction cell is used only when there is both a yi title and at least one
    // direction. Otherwise the summary is shown with each 。 turned into a line break, and the
    // Plain cell then shows at most its first two lines.
    val directionCell = if (yiTitle.isNotEmpty() && directionLines.isNotEmpty()) {
        GridCell.Vertical(yiTitle, directionLines)
    } else {
        GridCell.Plain((res.summary ?: "").replace("。", "\n"))
    }

    // The marriage title appears only when one comma-separated item of yi equals 嫁娶 exactly. Items
    // are not trimmed, so an item with surrounding spaces does not match.
    val marriageTitle = if ((res.yi ?: "").split(",").contains("嫁娶")) "嫁\n娶" else ""
    // The kunMing lines (passed "女") come before the qianMing lines (passed "男"). The vertical
    // cell is used only when the title is present and this combined list is non-empty. Otherwise
    // the jianChu description is shown as a Plain cell.
    val people = DayResultHelpers.personLines(huangli?.kunMing, "女") +
        DayResultHelpers.personLines(huangli?.qianMing, "男")
    val marriageCell = if (marriageTitle.isNotEmpty() && people.isNotEmpty()) {
        GridCell.Vertical(marriageTitle, people)
    } else {
        GridCell.Plain((res.jianChu?.description ?: "").replace("。", "\n"))
    }

    val starLabels = DayResultHelpers.starLabels()
    val stars = huangli?.zhiBai?.jiuxing
    // The nine star values are listed from top-left to bottom-right in reading order. Each is cut
    // to its first character, and null becomes "".
    val starValues = listOf(
        stars?.topLeft, stars?.top, stars?.topRight,
        stars?.left, stars?.center, stars?.right,
        stars?.bottomLeft, stars?.bottom, stars?.bottomRight
    ).map { (it ?: "").take(1) }

    // The position in this list is the grid position. Index 1 puts the stars in the wide
    // top-middle cell, index 4 puts the direction cell in the centre, and index 7 puts the
    // marriage cell in the bottom middle. The list must hold nine entries, because cells[index] is
    // read up to index 8.
    val cells: List<GridCell> = listOf(
        GridCell.Titled("太阳到山", res.taiYangDaoShan ?: ""),
        GridCell.NineStars(starValues, starLabels),
        GridCell.Titled("天帝到山", res.tianDiDaoShan ?: ""),
        GridCell.Titled("六合财星", res.liuHeCaiXing ?: ""),
        directionCell,
        GridCell.Titled("三合吉星", res.sanHeJiXing ?: ""),
        GridCell.Titled("相冲", res.chongSha ?: ""),
        marriageCell,
        GridCell.Titled("胎神", res.taiShen ?: "")
    )
    // Heights for the top, middle and bottom rows, in that order, scaled from 47, 58 and 62.
    val rowHeights = listOf(dimens.scaleWidth(47), dimens.scaleWidth(58), dimens.scaleWidth(62))

    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // 左右两列各占五分之一，中间列占其余宽度
        val side = maxWidth / 5
        val middle = maxWidth - 2 * side
        Column(modifier = Modifier.fillMaxWidth()) {
            for (row in 0 until 3) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(rowHeights[row])
                ) {
                    for (col in 0 until 3) {
                        val index = row * 3 + col
                        // (index + 1) % 2 == 0 holds for odd indices 1, 3, 5 and 7. Those cells
                        // get the stripe colour, giving a checkerboard whose corners and centre
                        // stay transparent.
                        val background = if ((index + 1) % 2 == 0) AppPalette.stripe else Color.Transparent
                        Box(
                            modifier = Modifier
                                .width(if (col == 1) middle else side)
                                .fillMaxHeight()
                                .background(background)
                        ) {
                            // The middle-column width is passed to every cell, but only Plain
                            // cells use it, as their text width. Both possible Plain cells
                            // (indices 4 and 7) sit in the middle column, so the text spans
                            // exactly their cell.
                            GridCellContent(cells[index], dimens, middle)
                            if (col != 2) {
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.CenterEnd)
                                        .width(1.dp)
                                        .fillMaxHeight()
                                        .background(AppPalette.accent)
                                )
                            }
                            if (row != 2) {
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .fillMaxWidth()
                                        .height(1.dp)
                                        .background(AppPalette.accent)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one grid cell according to its kind. Titled, NineStars and Plain share a font size built
 * from 14 scaled dp converted to sp. The Vertical cell uses larger title text and smaller line
 * text.
 */
@Composable
fun GridCellContent(cell: GridCell, dimens: DimensionScaler, width: Dp) {
    val fontSize = dimens.dpToSp(dimens.scaleWidth(14))
    when (cell) {
        is GridCell.Titled -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = cell.title,
                    color = AppPalette.gxRowLine,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(dimens.scaleWidth(3)))
                Text(
                    text = cell.text.replace("\r\n", "\n"),
                    color = AppPalette.bodyText,
                    fontSize = fontSize,
                    textAlign = TextAlign.Center
                )
            }
        }

        is GridCell.NineStars -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // The number of columns comes from the label list, not from the values. A shorter
                // values or labels list leaves empty text in the columns it lacks. All columns are
                // laid out in one row with equal weight.
                val size = DayResultHelpers.starLabels().size
                for (i in 0 until size) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = cell.values.getOrElse(i) { "" },
                            color = AppPalette.labelText,
                            fontSize = fontSize,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = cell.labels.getOrElse(i) { "" },
                            color = AppPalette.bodyText,
                            fontSize = fontSize
                        )
                    }
                }
            }
        }

        is GridCell.Vertical -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title column is 30 scaled wide, with 8 and 5 padding, which leaves about 17
                // scaled for text. With the "嫁\n娶" title, the two characters stack one above the
                // other.
                Text(
                    text = cell.title,
                    modifier = Modifier
                        .width(dimens.scaleWidth(30))
                        .padding(start = dimens.scaleWidth(8), end = dimens.scaleWidth(5)),
                    color = AppPalette.labelText,
                    fontSize = dimens.fontSizeSp(28),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each line gets a column 18 scaled wide at a 13-scaled font, so only about
                    // one character fits per row. Each line therefore wraps into a vertical
                    // column, and the lines run side by side from the start.
                    for (line in cell.lines) {
                        Text(
                            text = line,
                            modifier = Modifier.width(dimens.scaleWidth(18)),
                            color = AppPalette.bodyText,
                            fontSize = dimens.dpToSp(dimens.scaleWidth(13)),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

        is GridCell.Plain -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                // Only the first two newline-separated lines are kept, and any further text is
                // dropped.
                Text(
                    text = cell.text.split("\n").take(2).joinToString("\n"),
                    modifier = Modifier.width(width),
                    color = AppPalette.bodyText,
                    fontSize = fontSize,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Lists the jiShen gods beside a 吉神 label. On the right it shows 土王用事 when the tuwangyongshi
 * status is exactly "yes", and the day string otherwise. The right text is split into
 * two-character lines, so "土王用事" becomes "土王" over "用事". IntrinsicSize.Min gives the row the
 * height of its tallest child, so the 1dp divider's fillMaxHeight matches it.
 */
@Composable
fun LuckHeader(
    res: DayResult2,
    huangli: HuangliExtras?,
    dimens: DimensionScaler
) {
    val day = res.day.orEmpty()
    val tuwang = huangli?.fengShuiSuanFa?.tuwangyongshi?.status
    val daishi = when (tuwang) {
        "yes" -> "土王用事"
        else -> day
    }

    val style = formatStyle(dimens, AppPalette.bodyText)
    val fuInfo = rememberWrappedText(res.jiShen, style)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(top = dimens.scaleWidth(5), bottom = dimens.scaleWidth(5))
    ) {
        Box(modifier = Modifier.weight(1f)) {
            Text(
                text = "吉神:",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(horizontal = dimens.scaleWidth(5), vertical = dimens.scaleWidth(5)),
                color = AppPalette.labelText,
                fontSize = dimens.fontSizeSp(28),
                fontWeight = FontWeight.Bold
            )
            // The wrapped text is indented 50 scaled from the start so it clears the bold 吉神
            // label, which is anchored top-start in the same Box.
            Text(
                text = fuInfo,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = dimens.scaleWidth(50))
                    .heightIn(min = dimens.scaleWidth(28)),
                style = style
            )
        }
        // When both the status and the day are empty, the divider and right column are skipped,
        // and the left box takes the full width.
        if (daishi.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(AppPalette.accent)
            )
            // 每两个字一行竖排显示
            Text(
                text = daishi.chunked(2).joinToString("\n"),
                modifier = Modifier
                    .width(dimens.scaleWidth(53))
                    .align(Alignment.CenterVertically),
                color = AppPalette.gxRowLine,
                fontSize = dimens.fontSizeSp(28),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = dimens.fontSizeSp(28) * 0.9f * 1.16f
            )
        }
    }

}

/**
 * Three columns: a LineList of 宿, 太岁 and 冲 on the left, the twelve-hour grid on a stripe in the
 * middle, and a LineList of the jianChu title, naYin and day name on the right. IntrinsicSize.Min
 * lets the two 1dp dividers fill the height of the tallest column.
 */
@Composable
fun YiJiSection(
    res: DayResult2,
    dimens: DimensionScaler,
) {
    val labelWidth = dimens.scaleWidth(53)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        val xingshu = res.xingXiu
        val taisui = res.taiSui.orEmpty()
        val chongsha = res.chongSha
        // Null parts still produce their fixed text, so a missing xingXiu shows "宿" alone and a
        // missing chongSha shows "冲" alone.
        val e1 = "${xingshu.orEmpty()}宿"
        val e2 = taisui
        val e3 = "冲${chongsha.orEmpty()}"
        val e = listOf(e1, e2, e3)
        LineList(e, labelWidth, dimens)
        Box(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .background(AppPalette.accent)
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(AppPalette.stripe)
        ) {
            HourGrid(res, dimens)
        }
        Box(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .background(AppPalette.accent)
        )
        val j1 = res.jianChu?.title.orEmpty()
        val j2 = res.naYin.orEmpty()
        val j3 = "${res.jianChu?.dayName.orEmpty()}日"
        val j = listOf(j1, j2, j3)
        LineList(j, labelWidth, dimens)
    }
}

/**
 * Stacks the given strings in a centred column of the given width. The first string is styled as a
 * heading: bold, gxRowLine colour and a 14-scaled size. Later strings use the 28-based size in
 * body colour. Line height is the 28-based size × 0.9 × 1.16 ≈ 1.044 times that size for every
 * entry, and it is centred without trimming.
 */
@Composable
fun LineList(titles: List<String>, indent: Dp, dimens: DimensionScaler) {

    val contentStyle = dimens.fontSizeSp(28)
    Column(
        modifier = Modifier
            .width(indent)
            .padding(vertical = dimens.scaleWidth(5)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        titles.forEachIndexed { index, title ->
            val color = if (index == 0) AppPalette.gxRowLine else AppPalette.bodyText
            val fontSize = if (index == 0) dimens.dpToSp(dimens.scaleWidth(14)) else contentStyle
            val fontWeight = if (index == 0) FontWeight.Bold else FontWeight.Normal
            Text(
                text = title,
                color = color,
                fontSize = fontSize,
                fontWeight = fontWeight,
                textAlign = TextAlign.Center,
                lineHeight = contentStyle * 0.9f * 1.16f,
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

/**
 * Always lays out twelve equal-weight slots. Each holds the hour name followed by its fortune.
 * Missing hours leave a slot empty, and hours after the twelfth are not shown. Each text is only
 * 13 scaled wide, so its characters wrap into a narrow column.
 */
@Composable
fun HourGrid(
    res: DayResult2,
    dimens: DimensionScaler,
) {

    val titles = (res.hours ?: emptyList()).map {
        (it.name.orEmpty() + it.fortune.orEmpty())
    }
    val b = dimens.fontSizeSp(26)
    val indent = dimens.scaleWidth(13)
    Row(modifier = Modifier.fillMaxWidth()) {
        repeat(12) { index ->
            Box(modifier = Modifier.weight(1f)) {
                Text(
                    text = titles.getOrElse(index) { "" },
                    modifier = Modifier
                        .width(indent)
                        .padding(start = dimens.scaleWidth(2)),
                    color = AppPalette.bodyText,
                    fontSize = b,
                    textAlign = TextAlign.Center,
                    lineHeight = b * 1.16f
                )
            }
        }
    }
}

/**
 * One row shows the 凶神 label with the xiongShen text at a fixed 157-scaled width, then a divider.
 * A weighted Spacer pushes the 忌 icon and the ji text (99 scaled wide) to the end of the row.
 * IntrinsicSize.Min lets the divider match the taller text.
 */
@Composable
fun ClashSection(res: DayResult2, dimens: DimensionScaler) {
    val style = formatStyle(dimens, AppPalette.bodyText)
    val kaiInfo = rememberWrappedText(res.xiongShen, style)
    val weiInfo = rememberWrappedText(res.ji, style)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "凶神:",
            modifier = Modifier.width(dimens.scaleWidth(50)),
            color = AppPalette.labelText,
            fontSize = dimens.fontSizeSp(28),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = kaiInfo,
            modifier = Modifier
                .width(dimens.scaleWidth(157))
                .padding(vertical = dimens.scaleWidth(5)),
            style = style
        )
        Spacer(Modifier.width(dimens.scaleWidth(7)))
        Box(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .background(AppPalette.accent)
        )
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_hl_ji),
            contentDescription = "忌",
            modifier = Modifier
                .padding(end = dimens.scaleWidth(10))
                .size(dimens.scaleWidth(28))
        )
        Text(
            text = weiInfo,
            modifier = Modifier
                .width(dimens.scaleWidth(99))
                .padding(end = dimens.scaleWidth(7))
                .padding(vertical = dimens.scaleWidth(5)),
            style = style
        )
    }
}

/**
 * Draws the 宜 icon and the wrapped yi text on the yi background, with the row at least 49 scaled
 * high. The text start padding is 54 − 11 − 28 = 15 scaled. Added to the icon's 11 start padding
 * and 28 size, this places the text 54 scaled from the row start.
 */
@Composable
fun GoodOmenSection(res: DayResult2, dimens: DimensionScaler) {
    val style = formatStyle(dimens, AppPalette.bodyText)
    val yiInfo = rememberWrappedText(res.yi, style)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppPalette.yiBackground)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = dimens.scaleWidth(49)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_hl_yi),
                contentDescription = "宜",
                modifier = Modifier
                    .padding(start = dimens.scaleWidth(11))
                    .size(dimens.scaleWidth(28))
            )
            Text(
                text = yiInfo,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = dimens.scaleWidth(54) - dimens.scaleWidth(11) - dimens.scaleWidth(28),
                        end = dimens.scaleWidth(14)
                    )
                    .padding(vertical = dimens.scaleWidth(4)),
                style = style
            )
        }
    }
}


/**
 * 把逗号分隔的内容换成空格分隔，并把每个空格加宽到约三分之一字宽
 */
@Composable
fun rememberWrappedText(info: String?, contentStyle: TextStyle): AnnotatedString {
    // The measurer and density are both remembered keys, so a change in either reruns the spacing
    // calculation below.
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current

    val wrappedText = remember(info, contentStyle, measurer, density) {
        val re = (info ?: "").replace(",", " ")
        if (re.isEmpty()) {
            AnnotatedString("")
        } else {
            // Letter spacing is cleared so the probe measures the font's own space width, not the
            // spacing the style would add.
            val probeStyle = contentStyle.copy(letterSpacing = TextUnit.Unspecified)
            // 用 100 个空格的宽度差估算单个空格的宽度
            val spaceWidth = (
                measurer.measure(AnnotatedString("字" + " ".repeat(100) + "字"), probeStyle).size.width -
                    measurer.measure(AnnotatedString("字字"), probeStyle).size.width
                ).toFloat() / 100
            // The extra spacing is a third of the font size in pixels minus the measured space
            // width, converted back to sp. For example, with a 48px font and a 12px space, target
            // = 16 − 12 = 4px, which is 2sp at density 2 and font scale 1. A space that is already
            // at least a third as wide, or a zero-width measurement, gets no extra.
            val extraSpacing = if (spaceWidth > 0f) {
                val target = with(density) { contentStyle.fontSize.toPx() } / 3.0f - spaceWidth
                if (target > 0f) with(density) { target.toSp() }.value else 0f
            } else {
                0f
            }
            buildAnnotatedString {
                append(re)
                if (extraSpacing > 0f) {
                    re.forEachIndexed { index, ch ->
                        if (ch == ' ') {
                            // Extra spacing is added only to each single space character, so the
                            // characters themselves keep their normal spacing.
                            addStyle(SpanStyle(letterSpacing = extraSpacing.sp), index, index + 1)
                        }
                    }
                }
            }
        }
    }
    return wrappedText
}


/**
 * The shared body style for the wrapped list texts. It uses the 26-based font size and the
 * scaler's line height, centred without trimming, so the first and last lines keep their full line
 * height.
 */
fun formatStyle(dimens: DimensionScaler, color: Color): TextStyle {
    return TextStyle(
        color = color,
        fontSize = dimens.fontSizeSp(26),
        lineHeight = dimens.lineHeight,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )
}

/**
 * 计算文本宽度（去掉末尾字间距），再加上两侧留白
 * @param text 测试字符串
 * @param style TextStyle
 */
@Composable
fun measureHeight(text: String, style: TextStyle): Dp {
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // The result is a width, not a height. It is the measured text width minus one trailing letter
    // spacing, clamped at zero, plus a fixed (29 + 15) × 2 = 88dp that is not scaled. For example,
    // 200dp of text with 8dp spacing gives 192 + 88 = 280dp.
    return remember(text, style, density) {
        val textWidth = with(density) {
            measurer.measure(AnnotatedString(text), style).size.width.toDp() - style.letterSpacing.toDp()
        }
        (29.dp + 15.dp) * 2.0f + textWidth.coerceAtLeast(0.dp)
    }
}

@Composable
fun rememberDimens(): DimensionScaler {
    // screenWidthDp is converted to whole pixels with the current density. For example, 360dp at
    // density 3 gives 1080px, which goes to the DimensionScaler along with the density. The scaler
    // is rebuilt only when the width or density changes.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val density = LocalDensity.current
    return remember(screenWidthDp, density) {
        DimensionScaler(with(density) { screenWidthDp.dp.roundToPx() }, density)
    }
}


/**
 * 把yyyy-MM-dd HH:mm 转换成 yyyy年MM月dd日 HH:mm
 * @param value date string
 */
fun formatDate(value: String?): String {
    val d = value.orEmpty()
    // The input is read by fixed positions: characters 0–9 as the date and 11–15 as the time. The
    // character at position 10 is not checked. Any input shorter than 16 characters returns "".
    if (d.length < 16) {
        return ""
    }
    val ymd = d.substring(0, 10)
    val hm = d.substring(11, 16)
    // Leading zeros in the date parts are kept, unlike in AlmanacDateHeader. A date part that does
    // not split on "-" into exactly three pieces returns "".
    val ds = ymd.split("-")
    if (ds.size != 3) {
        return ""
    }
    return "${ds[0]}年${ds[1]}月${ds[2]}日 $hm"
}
