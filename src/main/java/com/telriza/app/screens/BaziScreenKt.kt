/*
 * Turns a typed Gregorian birth year and a chosen sex into an Eight Mansions reading and draws it
 * with Compose. BaziContent keeps the raw text and a male flag as state. On every recomposition it
 * checks the year and, when the year lies in 1900..2100, calls EightMansionCalc.buildResult. The
 * result's year feeds the summary card. Its gua feeds TrigramGrid, which looks up each surrounding
 * cell's DirectionStar by gua name and draws it with TrigramCell, with HeaderBlock in the centre.
 * GenderOption is the two-way toggle that flips the male flag.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Top-level vals are set once when the file's properties are first initialized, unlike the
 * AppPalette calls inside the composables, which are read on each recomposition.
 */
private val BZ_GREEN = AppPalette.getStateOk()
private val BZ_GREENBG = AppPalette.getStateOkBg()
/**
 * Fixed literal red text and background pair for directions whose isGood() is false.
 */
private val BZ_RED = Color(0xFFC0392B)
private val BZ_REDBG = Color(0xFFFDEFE8)

/** 一个后天卦位格子 */
@Composable
fun TrigramCell(dir: EightMansionCalc.DirectionStar?, modifier: Modifier) {
    // A gua with no matching DirectionStar still takes a square slot, so its row keeps three equal
    // columns.
    if (dir == null) { Spacer(modifier.aspectRatio(1f)); return }
    // Only the cell labelled "伏位" gets a 2dp outline in its text colour. Every other cell gets a
    // zero-width transparent border.
    val isFuwei = dir.getDir() == "伏位"
    // isGood() picks the whole colour pair: green background and text, or red background and text.
    val bg = if (dir.isGood()) BZ_GREENBG else BZ_REDBG
    val fg = if (dir.isGood()) BZ_GREEN else BZ_RED
    Column(
        modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(10.dp))
            .background(bg)
            .border(
                width = if (isFuwei) 2.dp else 0.dp,
                color = if (isFuwei) fg else Color.Transparent,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The direction-star label goes on top and the cell's gua name below it, both centred in
        // the square.
        Text(dir.getDir(), color = fg, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.serifFamily())
        Spacer(Modifier.height(4.dp))
        Text(dir.getGua(), color = AppPalette.getInk(), fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.serifFamily())
    }
}

/** 中宫命卦 */
@Composable
fun HeaderBlock(s: String, modifier: Modifier) {
    // Red square with the same weight and aspect ratio as the surrounding cells, so the centre
    // matches their size. It shows the passed gua and a fixed caption.
    Column(
        modifier = modifier.aspectRatio(1f).clip(RoundedCornerShape(10.dp)).background(AppPalette.getRed()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(s, color = Color.White, fontSize = 30.sp, fontWeight = FontWeight.Black, fontFamily = FontFamilies.serifFamily())
        Spacer(Modifier.height(2.dp))
        Text("卦命", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.serifFamily())
    }
}

/** 后天八卦方位格子 */
@Composable
fun TrigramGrid(s: String) {
    // Keys the directions by gua name. If two entries share a gua, associateBy keeps the last one.
    // A gua missing from the list looks up as null and renders as a blank square.
    val map = EightMansionCalc.getDirections(s).associateBy { it.getGua() }
    // Later-heaven layout with 离 (south) on top and 坎 (north) at the bottom, matching the caption
    // under the grid. The empty string marks the centre slot.
    val rows = listOf(listOf("巽","离","坤"), listOf("震","",    "兑"), listOf("艮","坎","乾"))
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        rows.forEach { row ->
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // weight(1f) splits each row's width three ways, and aspectRatio(1f) in each cell
                // turns that width into square height.
                row.forEach { g ->
                    if (g == "") HeaderBlock(s, Modifier.weight(1f)) else TrigramCell(map[g], Modifier.weight(1f))
                }
            }
        }
    }
}

/** 八宅命卦游年主界面 */
@Composable
fun BaziContent(nav: AppNavigator) {
    // Holds exactly what was typed, since the TextField does no filtering. The year and its
    // validity are re-derived from this text on every recomposition.
    var raw by remember { mutableStateOf("") }
    var male by remember { mutableStateOf(true) }
    // For example, "1990" parses and passes, "199" parses but fails the range, "19a0" gives null,
    // and "-5" parses but fails the range.
    val year = raw.toIntOrNull()
    val valid = year != null && year in 1900..2100
    // valid already implies year is non-null. buildResult runs again on every recomposition,
    // because nothing here caches it.
    val r: EightMansionCalc.MansionResult? = if (valid) EightMansionCalc.buildResult(year!!, male) else null

    Column(Modifier.fillMaxSize().background(AppPalette.getBg())) {
        Box(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp)) {
            Box(
                Modifier
                    .align(Alignment.CenterStart)
                    .size(44.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { nav.back() },
                contentAlignment = Alignment.Center
            ) {
                Text("‹", color = AppPalette.getInk(), fontSize = 26.sp)
            }
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("八宅命卦推算", color = AppPalette.getInk(), fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.serifFamily())
                Text("输入出生年与性别 · 定本命卦", color = AppPalette.getInk3(), fontSize = 12.5.sp, fontFamily = FontFamilies.serifFamily())
            }
        }
        // A 1dp full-width divider drawn as a filled spacer.
        Spacer(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.getBorder()))

        // weight(1f) gives the scrolling body all the height left below the header.
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // 年份输入
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(AppPalette.getCard())
                    .border(1.dp, AppPalette.getBorder(), RoundedCornerShape(16.dp))
                    .padding(16.dp)
            ) {
                Text("出生年（公历）", color = AppPalette.getInk2(), fontSize = 13.sp, fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(8.dp))
                TextField(
                    value = raw,
                    onValueChange = { raw = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = AppPalette.getInk(), fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.monoFamily()),
                    placeholder = { Text("1990") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = AppPalette.getSurface(),
                        unfocusedContainerColor = AppPalette.getSurface(),
                        cursorColor = AppPalette.getRed(),
                        focusedIndicatorColor = AppPalette.getRed(),
                        unfocusedIndicatorColor = AppPalette.getHair()
                    )
                )
                Spacer(Modifier.height(14.dp))
                // 性别
                Text("性别", color = AppPalette.getInk2(), fontSize = 13.sp, fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Both options read one boolean, so exactly one is highlighted at any time.
                    // Tapping the selected option sets the same value again.
                    GenderOption("男", male) { male = true }
                    GenderOption("女", !male) { male = false }
                }
                // 错误提示
                if (raw.isNotEmpty() && !valid) {
                    Spacer(Modifier.height(8.dp))
                    Text("请输入 1900–2100 之间的公历出生年", color = AppPalette.getRed(), fontSize = 12.sp)
                }
            }

            // Both result cards appear only when the typed year produced a result.
            if (r != null) {
                // Stem-branch, na-yin and zodiac all come from the result's year rather than the
                // local parsed year.
                val gz = EightMansionCalc.ganZhi(r.getYear())
                val na = EightMansionCalc.naYin(r.getYear())
                val sx = EightMansionCalc.zodiac(r.getYear())
                // The sex marker shows 乾 for male and 坤 for female. Its colour also differs
                // between the two.
                val sex = if (r.isMale()) "乾" else "坤"
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppPalette.getCard())
                        .border(1.dp, AppPalette.getBorder(), RoundedCornerShape(16.dp))
                        .padding(horizontal = 16.dp, vertical = 18.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Bottom) {
                        Text(sex, color = if (r.isMale()) AppPalette.getRedInk() else AppPalette.getRed(), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.serifFamily())
                        Text("${r.getYear()}年", color = AppPalette.getInk2(), fontSize = 14.sp)
                        Text(gz, color = AppPalette.getInk2(), fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.serifFamily())
                    }
                    Spacer(Modifier.height(8.dp))
                    Text(r.getGua() + "卦", color = AppPalette.getRed(), fontSize = 36.sp, fontWeight = FontWeight.Black, fontFamily = FontFamilies.serifFamily())
                    Spacer(Modifier.height(12.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // 东四命用绿色，其余用强调色
                        val groupColor = if (r.getGroup().contains("东四")) BZ_GREEN else AppPalette.getAccent()
                        StyledText(r.getGroup(), groupColor, groupColor.copy(alpha = 0.12f), groupColor.copy(alpha = 0.35f))
                        StyledText(na, AppPalette.getInk2(), AppPalette.getSurface(), AppPalette.getHair())
                        StyledText("肖" + sx, AppPalette.getInk2(), AppPalette.getSurface(), AppPalette.getHair())
                    }
                }
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppPalette.getCard())
                        .border(1.dp, AppPalette.getBorder(), RoundedCornerShape(16.dp))
                        .padding(14.dp)
                ) {
                    Text("命卦八宅游年", color = AppPalette.getInk(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    Text("后天八卦方位 · 上南下北 · 命卦居中", color = AppPalette.getInk3(), fontSize = 11.5.sp)
                    Spacer(Modifier.height(12.dp))
                    // The grid receives the same gua string that is shown as the big heading, and
                    // it reappears in the centre tile.
                    TrigramGrid(r.getGua())
                    Spacer(Modifier.height(10.dp))
                    // The label for unlucky directions is read from CameraHelpState and
                    // interpolated into the usage hint below the grid.
                    val BZ_XIONG = com.telriza.app.camera.CameraHelpState.getXiongLabel()
                    Text("吉方宜安床、书桌、大门；${BZ_XIONG}方宜厨厕、避久居。", color = AppPalette.getInk3(), fontSize = 11.5.sp)
                }
            }
            // The disclaimer is drawn whether or not a result exists.
            ShowDisclaimer()
        }
    }
}

/** 性别选择按钮 */
@Composable
fun GenderOption(label: String, selected: Boolean, onClick: () -> Unit) {
    // The selected option fills red with a red border and white text. An unselected one uses the
    // surface fill, a hair-coloured border and ink text. Every tap calls onClick.
    Box(
        Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) AppPalette.getRed() else AppPalette.getSurface())
            .border(1.dp, if (selected) AppPalette.getRed() else AppPalette.getHair(), RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(horizontal = 28.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(label, color = if (selected) Color.White else AppPalette.getInk2(), fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.serifFamily())
    }
}
