/*
 * Emits one row per person into the caller's flow row. Each row is labelled with an optional name
 * followed by a position code taken from the summary. In edit mode each row also gets a small
 * round minus button that reports that person through onDelete. The list isn't changed here, so
 * removal is up to the caller.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.ZhushiPerson
import com.telriza.app.ui2.V4Fonts
import com.telriza.app.ui2.getChipBorderColor
import com.telriza.app.ui2.getChipFillColor
import com.telriza.app.ui2.getInkColor

@Composable
fun FlowRowScope.PeopleFlowRow(
    people: List<ZhushiPerson>,
    editMode: Boolean,
    onDelete: (ZhushiPerson) -> Unit,
) {
    people.forEach { It ->
        // the position code is the part of the summary before the first middle dot
        val posCode = It.summary.split(Regex("[\u00b7\u30fb\u2022\u00b7]")).firstOrNull()?.trim()
            ?.takeIf { it.isNotEmpty() } ?: It.summary
        // A blank name or "东家" yields null, so the label shows only the code.
        val who = It.name.takeIf { it.isNotBlank() && it != "东家" }
        // With a name N and code A3, the label is "N A3".
        val label = if (who != null) "$who $posCode" else posCode
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                label,
                color = getInkColor(),
                fontSize = 16.sp,
                fontWeight = s1.B_2.h,
                fontFamily = V4Fonts.getSerifFamily(),
            )
            if (editMode) {
                Spacer(Modifier.width(3.dp))
                // An 18dp box whose 999dp corner radius exceeds half its size, so it is drawn as a
                // full circle.
                Box(
                    modifier = Modifier
                        .size(18.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(getChipFillColor())
                        .border(1.dp, getChipBorderColor(), RoundedCornerShape(999.dp))
                        .clickable { onDelete(It) },
                    contentAlignment = Alignment.Center,
                ) { Text("\u2212", color = getChipBorderColor(), fontSize = 13.sp) }
            }
        }
    }
}
