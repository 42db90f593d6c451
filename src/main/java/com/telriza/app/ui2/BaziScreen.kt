/*
 * Renders a form where the user types a Gregorian birth year and picks a gender; once the year
 * parses into 1900–2100 it shows the computed trigram, stem-branch year, nayin, zodiac and house
 * group, plus a 3×3 grid of the eight directions. BaziContent owns the two input states and
 * recomputes the result through EightMansions on every recomposition. showTrigramGrid turns the
 * direction table for the result's group into cells drawn by showRecordCard, with showSectionTitle
 * in the centre. showGenderOption is the toggle used for the gender choice.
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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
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
import com.telriza.app.camera.CameraHelpLoader

private val BZ_GREEN = AppColors.green
private val BZ_GREENBG = AppColors.greenBg
/**
 * Local red pair for cells whose record is not good; the green pair reuses AppColors so the two
 * kinds of cell stay consistent with the rest of the app.
 */
private val BZ_RED = Color(0xFFC0392B)
private val BZ_REDBG = Color(0xFFFDEFE8)

/**
 * Draws one square direction cell, or an empty square Spacer when the record is null, so a missing
 * direction still keeps its slot in the grid. The record's name sits above its trigram, both
 * pushed to the bottom of the cell.
 */
@Composable
fun showRecordCard(record: EightMansions.Direction8?, modifier: Modifier) { if (record == null) { Spacer(modifier = modifier.aspectRatio(1f)); return }
    val bg = if (record.        isGood()) BZ_GREENBG else BZ_REDBG
    val fg = if (record.isGood()) BZ_GREEN   else BZ_RED
    // Only the "伏位" cell gets a 2dp border in its foreground colour; every other cell gets a 0dp
    // transparent border, so all cells keep the same inner size.
    val isLuckyName = record.dir == "伏位"
    Column(
        modifier = modifier
            .aspectRatio(1f)
            .clip(androidx.compose.foundation.shape.RoundedCornerShape(10.dp))
            .background(bg)
            .border(if (isLuckyName) 2.dp else 0.dp, if (isLuckyName) fg else Color.Transparent, RoundedCornerShape(10.dp))
            .padding(6.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { Text(text = record.dir, color = fg, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily()); Spacer(modifier = Modifier.height(4.dp)); Text(text = record.gua, color = AppColors.ink, fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily()) } }

/**
 * Centre cell of the grid: a red square showing the icon text (the owner's trigram) in large white
 * type over a fixed caption, sized by the same weight and aspectRatio as its neighbours.
 */
@Composable
fun showSectionTitle(icon: String, modifier: Modifier) { Column(modifier = modifier.aspectRatio(1f).clip(RoundedCornerShape(10.dp)).background(AppColors.red), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally) { Text(text = icon, color = Color.White, fontSize = 30.sp, fontWeight = FontWeight.Black, fontFamily = titleFontFamily()); Spacer(Modifier.height(2.dp)); Text(text = "卦命", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily()) } }

/**
 * Lays out the eight direction records for the given trigram key as a 3×3 grid, matching each slot
 * to a record by its trigram name.
 */
@Composable
fun showTrigramGrid(key: String) {
    val table = EightMansions.buildDirections(key)
    // Indexes the table by trigram name; if two records shared a gua, the later one would
    // overwrite the earlier. A slot whose name has no record gets null and is drawn as a blank
    // square.
    val recs = buildMap { for (r in table) put(r.gua, r) }
    // Fixed slot order, read row by row from the top; the empty string marks the centre slot and
    // is the only entry that skips the lookup.
    val rows = listOf(
        listOf("巽","离","坤"),
        listOf("震","","兑"),
        listOf("艮","坎","乾"),
    )
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Every cell takes weight(1f) in a row with 6dp gaps, and each cell is square, so the grid
        // height follows the screen width.
        for (row in rows) { Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for (name in row) { if (name.isEmpty()) {
                // The centre cell shows the owner's own trigram
                showSectionTitle(modifier = Modifier.weight(1f), icon = key)
            } else {
                val rec = recs[name]
                showRecordCard(record = rec, modifier = Modifier.weight(1f)) } } } } } }

/**
 * Pill-shaped toggle: the selected state fills it red with white text, otherwise it uses the
 * surface colour and soft ink. The caller decides the selection; clicking only fires onClick.
 */
@Composable
fun showGenderOption(label: String, selected: Boolean, onClick: () -> Unit) {
    Box(modifier = Modifier
        .clip(RoundedCornerShape(12.dp))
        .background(if (selected) AppColors.red else AppColors.surface2)
        .border(1.dp, if (selected) AppColors.red else AppColors.borderLight, RoundedCornerShape(12.dp))
        .clickable(onClick = onClick)
        .padding(horizontal = 28.dp, vertical = 10.dp), contentAlignment = Alignment.Center) { Text(text = label, color = if (selected) Color.White else AppColors.inkSoft, fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily()) } }

/**
 * Whole screen: a fixed header with a back button, then a scrolling body holding the input card
 * and, when the input is valid, the result cards.
 */
@Composable
fun BaziContent(nav: AppNavigator) {
    var year by remember { mutableStateOf("") }
    var isMale by remember { mutableStateOf(true) }
    // Everything below is derived from the text each recomposition, nothing is cached. For example
    // "1990" gives 1990 and a result, while "1899", "2101" or "abc" give no result.
    val yearValue = year.toIntOrNull()
    val validYear = yearValue != null && yearValue in 1900..2100
    // result stays null for empty or out-of-range input, which hides both result cards.
    val result = if (validYear) yearValue?.let { EightMansions.computeResult(it, isMale) } else null
    Column(modifier = Modifier.fillMaxSize().background(AppColors.bg)) {
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp)) {
            // A 44dp tap target on the left that calls nav.back(); the title column is centred
            // independently, so it stays centred whatever this button's width.
            Box(
                modifier = Modifier.align(Alignment.CenterStart).size(44.dp).clip(RoundedCornerShape(12.dp)).clickable { nav.back() },
                contentAlignment = Alignment.Center,
            ) { Text(text = "‹", color = AppColors.ink, fontSize = 26.sp) }
            Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = "八宅命卦推算", color = AppColors.ink, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily())
                Text(text = "输入出生年与性别 · 定本命卦", color = AppColors.ink2, fontSize = 12.5.sp, fontFamily = titleFontFamily())
            }
        }
        Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(AppColors.border))
        // weight(1f) gives the scroll area all height left under the header and divider, so only
        // the body scrolls and the header stays put.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.surface)
                    .border(1.dp, AppColors.border, RoundedCornerShape(16.dp)).padding(16.dp),
            ) {
                Text(text = "出生年（公历）", color = AppColors.inkSoft, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(
                    value = year,
                    onValueChange = { year = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = AppColors.ink, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = numberFontFamily()),
                    placeholder = { Text(text = "1990") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = AppColors.surface2,
                        unfocusedContainerColor = AppColors.surface2,
                        cursorColor = AppColors.red,
                        focusedBorderColor = AppColors.red,
                        unfocusedBorderColor = AppColors.borderLight,
                    ),
                )
                Spacer(Modifier.height(14.dp))
                Text(text = "性别", color = AppColors.inkSoft, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(8.dp))
                // Both toggles read one Boolean, so exactly one is always selected; tapping either
                // just sets isMale, which recomputes the result.
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) { showGenderOption("男", isMale) { isMale = true }; showGenderOption("女", !isMale) { isMale = false } }
                // The error line appears only for non-empty invalid text, so an empty field shows
                // neither the error nor a result.
                if (year.isNotEmpty() && !validYear) {
                    Spacer(Modifier.height(8.dp))
                    Text(text = "请输入 1900–2100 之间的公历出生年", color = AppColors.red, fontSize = 12.sp)
                }
            }
            // Result cards render only when computeResult produced a value; the helper lookups all
            // use r.year, the same year fed into the computation.
            result?.let { r ->
                val ganzhi = EightMansions.getGanZhi(r.year)
                val nayin = EightMansions.getNayin(r.year)
                val zodiac = EightMansions.getZodiac(r.year)
                // The gender label is "乾" for male and "坤" for female, coloured accent or red to
                // match.
                val genderLabel = if (r.isMale()) "乾" else "坤"
                Column(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.surface)
                        .border(1.dp, AppColors.border, RoundedCornerShape(16.dp)).padding(horizontal = 16.dp, vertical = 18.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Bottom) {
                        Text(text = genderLabel, color = if (r.isMale()) AppColors.accent else AppColors.red, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily())
                        Text(text = "${r.year}年", color = AppColors.inkSoft, fontSize = 14.sp)
                        Text(text = ganzhi, color = AppColors.inkSoft, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily())
                    }
                    Spacer(Modifier.height(8.dp))
                    Text(text = "${r.group}卦", color = AppColors.red, fontSize = 36.sp, fontWeight = FontWeight.Black, fontFamily = titleFontFamily())
                    Spacer(Modifier.height(12.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // East-four groups are shown in green, the others in the warning colour
                        val groupColor = if (r.houseGroup.startsWith("东四")) BZ_GREEN else AppColors.warning
                        // The house-group chip derives its fill and border from the same group
                        // colour at 12% and 35% alpha, so one colour choice styles the whole chip.
                        InfoChip(r.houseGroup, groupColor, groupColor.copy(alpha = 0.12f), groupColor.copy(alpha = 0.35f))
                        InfoChip(nayin, AppColors.inkSoft, AppColors.surface2, AppColors.borderLight)
                        InfoChip("肖" + zodiac, AppColors.inkSoft, AppColors.surface2, AppColors.borderLight)
                    }
                }
                Column(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.surface)
                        .border(1.dp, AppColors.border, RoundedCornerShape(16.dp)).padding(14.dp),
                ) {
                    Text(text = "命卦八宅游年", color = AppColors.ink, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    Text(text = "后天八卦方位 · 上南下北 · 命卦居中", color = AppColors.ink2, fontSize = 11.5.sp)
                    Spacer(Modifier.height(12.dp))
                    // The grid is keyed by the result's trigram, which also becomes the centre
                    // cell's text.
                    showTrigramGrid(r.group)
                    Spacer(Modifier.height(10.dp))
                    Text(text = "吉方宜安床、书桌、大门；凶方宜厨厕、避久居。", color = AppColors.ink2, fontSize = 11.5.sp)
                }
            }
            // Trailing spacer inside the scroll column, after any result cards, so the last card
            // can scroll clear of the bottom edge.
            BottomSpacer()
        } } }
