/*
 * Renders a CcResult as a stack of panels: a loading card, a table of rows, one card per section,
 * an extras card, or a notice when the result holds nothing. ResultList chooses which pieces
 * appear from the result's three lists, and RtkTable lays out each row as a title column, two
 * RtkMiniLine lines and an optional note badge.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.rike.CcResult
import v4.ResultRow

@Composable
fun ResultList(r: CcResult?, loading: Boolean, title: String) {
    // The loading card shows only while no result exists yet, so a reload keeps the previous
    // result on screen instead of the spinner.
    if (loading && r == null) { LoadingCard(); return }
    // With no result and no loading in progress nothing is drawn at all.
    if (r == null) return
    if (r.rows.isNotEmpty()) RtkTable(r.rows)
    // Sections are drawn in list order, below the table and above the extras panel.
    r.sections.forEach { sec ->
        // sections of type 9 carry the lucky direction text
        if (sec.type == 9) LuckyDirection(sec.text) else ResultSection(sec.label, sec.value)
    }
    if (r.extras.isNotEmpty()) ContentPanel { ResultCard(r) }
    // The notice appears only when sections, rows and extras are all empty; the caller's title is
    // handed to that notice card.
    if (r.sections.isEmpty() && r.rows.isEmpty() && r.extras.isEmpty()) ContentPanel { RtkNoticeCard(Accent.red, title) }
}

@Composable
fun LuckyDirection(text: String) { ContentPanel { Text("堆料吉方：$text", color = RkColors.rkBody, fontSize = 13.sp, lineHeight = 21.sp) } }

@Composable
fun RtkTable(rows: List<ResultRow>) {
    ContentPanel {
        Text("日课神煞", color = RkColors.rkVerdict, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = headingFontFamily()); Spacer(Modifier.height(8.dp))
        // Stripes count from one, so index 0 gets rkRowOdd and index 1 gets rkRowEven; a 4 dp gap
        // separates rows but none follows the last.
        rows.forEachIndexed { i, r ->
            Row(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(6.dp))
                    .background(if (i % 2 == 0) RkColors.rkRowOdd else RkColors.rkRowEven)
                    .border(1.dp, RkColors.rkBorder, RoundedCornerShape(6.dp))
                    .padding(8.dp),
            ) {
                Text(r.title, Modifier.width(56.dp), color = RkColors.rkRowTitle, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = headingFontFamily())
                Column(Modifier.weight(1f)) {
                    RtkMiniLine("吉", r.ji); Spacer(Modifier.height(3.dp))
                    RtkMiniLine("凶", r.xiong)
                }
                // Without a note the 40 dp badge column is left out and the weighted column takes
                // that width.
                if (r.note.isNotBlank()) {
                    Box(Modifier.width(40.dp), contentAlignment = Alignment.Center) {
                        // Only the exact text "不利" is drawn in the verdict colour; any other note
                        // uses body colour.
                        Text(r.note, color = if (r.note == "不利") RkColors.rkVerdict else RkColors.rkBody, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }; if (i < rows.lastIndex) Spacer(Modifier.height(4.dp))
        }
    }
}

@Composable
fun RtkMiniLine(label: String, value: String) {
    Row {
        Text(label, Modifier.width(16.dp), color = RkColors.rkLabel, fontSize = 11.sp)
        // A blank or whitespace-only value shows "无", so both lines keep their height.
        val v = value.trim().ifEmpty { "无" }
        Text(v, color = RkColors.rkBody, fontSize = 11.5.sp, lineHeight = 17.sp)
    }
}
