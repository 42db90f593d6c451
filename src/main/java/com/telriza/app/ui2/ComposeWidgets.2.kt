/*
 * Renders measurement cards for a ruler screen, plus a dashed-style button for adding another
 * measurement. The card evaluates the measured value through CalendarHelper under the chosen
 * method and dimension, shows the resulting tags and a coloured status dot, and, when expanded,
 * lists nearby matching size ranges built from PresetCatalog tables. Expansion is local remembered
 * state toggled by tapping the header row. Editing mode disables the tap and long-press gestures
 * and swaps the expand chevron for the caller's action button.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telriza.app.tfdm.CalendarHelper
import com.telriza.app.tfdm.DimensionSystem
import com.telriza.app.tfdm.PresetCatalog

/**
 * Values of zero or below count as unmeasured: the number shows as a dash, and no summary or range
 * list is produced.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun rulerValueCard(
    label: String,
    value: Double,
    currentMethod: String,
    dimension: DimensionSystem,
    birthYear: Double,
    editing: Boolean,
    onAction: (() -> Unit)?,
    onLongClick: () -> Unit,
) {
    // Kept across recompositions, so a card expanded before entering edit mode reopens when
    // editing ends.
    var expanded by remember { mutableStateOf(false) }
    // Evaluated even when value is not positive; its primary and secondary results drive both the
    // tags and the dot colour.
    val converted = CalendarHelper.evaluate(currentMethod, dimension, value, birthYear)
    val convertedLuopanItems = if (value > 0) {
        // An unknown method key yields no ranges rather than an error.
        val key = PresetCatalog.methodKeys[currentMethod]
        if (key != null) {
            val tianfu = dimension == DimensionSystem.TIANFU
            // Map.getValue throws if the key is absent, so every methodKeys value must exist in
            // the matching tables.
            val guiFeng = (if (tianfu) PresetCatalog.tianfuGuiFeng else PresetCatalog.guiFeng).getValue(key)
            val qiFeng = (if (tianfu) PresetCatalog.tianfuQiFeng else PresetCatalog.qiFeng).getValue(key)
            val start = CalendarHelper.locate(value, birthYear).index
            // If the current position already matches, only its own range is shown; otherwise up
            // to two neighbours are offered.
            if (!CalendarHelper.matches(start, guiFeng)) {
                // nearest matching positions within twelve steps below and above the current one
                val prev = (start - 1 downTo (start - 12).coerceAtLeast(1))
                    .firstOrNull { CalendarHelper.matches(it, guiFeng) }
                val next = (start + 1..start + 12)
                    .firstOrNull { CalendarHelper.matches(it, guiFeng) }
                // The lower neighbour comes first, so the list runs from smaller to larger
                // positions; a missing side is dropped.
                listOfNotNull(prev, next).map { CalendarHelper.rangeFor(birthYear, it, guiFeng, qiFeng) }
            } else {
                listOf(CalendarHelper.rangeFor(birthYear, start, guiFeng, qiFeng))
            }
        } else {
            emptyList()
        }
    } else {
        emptyList()
    }
    // A null combined level falls back to the muted colour for the status dot.
    val level = combineLevels(converted.primary, converted.secondary)
    val color = if (level != null) levelColor(level) else TB_MUTE

    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(15.dp)).background(Color.White)
            .border(1.dp, TB_BORDER, RoundedCornerShape(15.dp)),
    ) {
        // Both gestures are disabled while editing, so long-press cannot fire then either.
        Row(
            modifier = Modifier.fillMaxWidth()
                .combinedClickable(enabled = !editing, onLongClick = onLongClick, onClick = { expanded = !expanded })
                .padding(horizontal = 13.dp, vertical = 11.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier.padding(top = 4.dp).size(8.dp).clip(RoundedCornerShape(999.dp)).background(color)
                    .align(Alignment.Top),
            )
            Spacer(Modifier.width(9.dp))
            Column(Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(label, color = TB_INK, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily())
                    Spacer(Modifier.width(8.dp))
                    Text(
                        if (value > 0) formatNumber(value) else "—",
                        color = TB_INK2, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = numberFontFamily(),
                    )
                    Text(" 厘米", color = TB_MUTE, fontSize = 11.sp)
                }
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (value > 0) {
                        Text(converted.summary.text, color = TB_MUTE, fontSize = 11.5.sp)
                    }
                    converted.primary?.let { levelTag(it.text, it.level) }
                    converted.secondary?.let { levelTag(it.text, it.level) }
                    // Shown only for a positive value that produced neither tag.
                    if (value > 0 && converted.primary == null && converted.secondary == null) {
                        Text("不足一尺", color = TB_MUTE, fontSize = 11.5.sp)
                    }
                }
            }
            Spacer(Modifier.width(8.dp))
            // With editing on but no action supplied, the trailing slot stays empty.
            if (editing && onAction != null) {
                actionButton(onAction)
            } else if (!editing) {
                Text(if (expanded) "▾" else "▸", color = TB_MUTE, fontSize = 13.sp)
            }
        }
        // The divider and list need all three conditions, so an expanded card with no ranges looks
        // the same as a collapsed one apart from the chevron.
        if (expanded && !editing && convertedLuopanItems.isNotEmpty()) {
            Box(Modifier.fillMaxWidth().height(1.dp).background(TB_BORDER))
            Column(Modifier.padding(horizontal = 13.dp).padding(top = 11.dp, bottom = 4.dp)) {
                Text(
                    "可用尺寸范围 · ${convertedLuopanItems.size} 段",
                    color = TB_MUTE, fontSize = 11.sp, fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(9.dp))
                // Cards are numbered from 1, and spacers go only between items, never after the
                // last.
                convertedLuopanItems.forEachIndexed { index, item ->
                    renderRangeCard(index + 1, item)
                    if (index < convertedLuopanItems.lastIndex) {
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
        }
    }
}

/**
 * The given colour is used at full strength for the text and at 55% alpha for the border; the
 * whole padded box is clickable.
 */
@Composable
fun addMeasureButton(color: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .border(1.dp, color.copy(alpha = 0.55f), RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text("＋ 添加测量项", color = color, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}
