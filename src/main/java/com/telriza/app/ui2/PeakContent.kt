/*
 * Builds the peak input: a mode selector on top, a wrapping row of toggleable chips below, and a
 * summary of chosen entries. The mode flag decides which ChartHelper list supplies the chips.
 * peakSel holds the chosen strings separately from the mode. setPeakDouble receives only
 * peakDouble, so a mode switch here leaves earlier picks in peakSel.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.liqi.ChartHelper

/**
 * PeakContent —— 山峰输入面板。
 *
 * peakDouble 切换单字/双字，候选列表取 ChartHelper.f()（双字）或 ChartHelper.d()（单字），
 * 以芯片渲染；peakSel 非空时列出已选项。
 */
class PeakContent(
    private val peakDouble: MutableState<Boolean>,
    private val peakSel: MutableState<List<String>>
) : @Composable () -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke() {
        Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // 单字/双字 切换
        Box(modifier = Modifier.fillMaxWidth(0.45f), contentAlignment = Alignment.TopStart) {
            // The selector works with labels, so the boolean is mapped to a label and back.
            // Choosing 双字 passes true, and any other label passes false.
            optionSelector(
            selected = if (peakDouble.value) "双字" else "单字",
            options = listOf("单字", "双字"),
            onSelectedChange = { v -> ScoreActions.setPeakDouble(peakDouble, v == "双字") }
            )
        }

        // Recomputed on every recomposition, so toggling peakDouble swaps the whole chip list at
        // once.
        val options: List<String> = if (peakDouble.value) ChartHelper.f() else ChartHelper.d()
        val chipGap = 6.dp
        FlowRow(
        horizontalArrangement = Arrangement.spacedBy(chipGap),
        verticalArrangement = Arrangement.spacedBy(chipGap)
    ) {
        for (opt in options) {
            // Selection is matched by string equality. A chosen string stays highlighted wherever
            // it appears in either mode's list.
            val selected = peakSel.value.contains(opt)
            AppChip(text = opt, selected = selected) {
                // Each chip toggles only its own string, passing the whole selection state to
                // ScoreActions.
                ScoreActions.togglePeakSel(peakSel, opt)
            }
        }
    }

        // Hidden when nothing is chosen. Otherwise entries are joined in list order with the
        // enumeration comma, so [A, B] shows 已选：A、B.
        if (peakSel.value.isNotEmpty()) {
        Text(
            text = "已选：${peakSel.value.joinToString("、")}",
            color = AppColors.ink3,
            fontSize = 12.sp
        )
    }
    }
    }
}
