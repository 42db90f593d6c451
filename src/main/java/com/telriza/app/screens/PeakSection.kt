/*
 * Shows the peak picker in three parts. A pair of chips toggles peakDouble, a wrapping grid shows
 * mountain options taken from one of two MountainDirections lists depending on that flag, and a
 * summary line lists the current selection. PeakOptionsContent receives the peakSel state object
 * itself.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.book.StateSetterLambda
import com.telriza.app.liqi.MountainDirections

private class PeakSection(
    private val peakDouble: MutableState<Boolean>,
    private val peakSel: MutableState<MutableList<String>>,
) {
    /**
     * FlowRow below is used under ExperimentalLayoutApi, hence the opt-in.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Box(Modifier.fillMaxWidth(0.45f)) {
                // The selected chip label mirrors the flag: true selects "双字" and false selects
                // "单字", and both are entries of list.
                val s1 = if (peakDouble.value) "双字" else "单字"
                val x0 = s1
                val list = listOf("单字", "双字")
                val l = remember { StateSetterLambda(peakDouble, 7) }
                showChoiceChips(l, x0, list)
            }
            // Mountain list depends on single/double character mode
            val list1 = if (peakDouble.value) MountainDirections.seamMountainsDisplay else
                MountainDirections.mountainsDisplay
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                PeakOptionsContent(list1, peakSel)
            }
            // The summary appears only once something is selected. With two entries X and Y it
            // reads "已选：X、Y".
            if (peakSel.value.isNotEmpty()) {
                val s2 = "已选：" + peakSel.value.joinToString("、")
                val x1 = s2
                Text(
                    x1,
                    color = AppPalette.ink3,
                    fontSize = 12.sp,
                )
            }

        }
    }
}
