/*
 * Draws one toggleable pill chip per option inside a flow row and keeps the chosen options in a
 * shared list state. Tapping a chip adds or removes its option, and the chip's fill, outline and
 * text colour follow from whether that list contains it.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalLayoutApi::class)
class PeakOptionsRow(private val peakOpts: List<String>, private val peakSel: MutableState<List<String>>) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        for (option in peakOpts) {
            // Selection is matched by string value, so equal strings in peakOpts show and toggle
            // together.
            val selected = peakSel.value.contains(option)
            val bg = if (selected) AppColors.red else AppColors.surface
            val stroke = if (selected) AppColors.red else AppColors.hair2
            // The click lambda is remembered per selected/option pair, so it is rebuilt when the
            // chip flips. Because it captures selected, the choice between remove and add always
            // matches what the chip currently shows.
            val onToggle = remember(selected, option) {
                { peakSel.value = if (selected) peakSel.value - option else peakSel.value + option }
            }
            // A 999dp corner radius is larger than any chip height, so the corners form a full
            // pill. clip precedes clickable, which keeps the ripple inside that shape.
            Box(
                Modifier.clip(RoundedCornerShape(999.dp))
                    .background(bg)
                    .border(1.dp, stroke, RoundedCornerShape(999.dp))
                    .clickable(onClick = onToggle)
                    .padding(horizontal = 11.dp, vertical = 6.dp)
            ) {
                Text(option, color = if (selected) Color.White else AppColors.ink2, fontSize = 13.sp)
            }
        }
    }
}
