/*
 * Renders the sitting-mountain picker. Choosing a mountain stores its index, resets fenjin to the
 * first entry and drops any manual degree. The degree action opens the shared chooser tagged
 * MONTH_SIT.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.ChartHelper

/**
 * 坐山选择区域
 */
private class SitFenjinContent(
    private val sitIdx: MutableState<Int?>,
    private val fenjin: MutableState<Int?>,
    private val manualDeg: MutableState<Double?>,
    private val degTarget: MutableState<DegreeTarget?>,
    private val showDegChooser: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        optionPanel(
            selectedText = sitIdx.value?.let { ChartHelper.SitNames.getOrNull(it) } ?: "请选择坐山",
            options = ChartHelper.SitNames.toList(),
            onSelected = { idx -> 
                sitIdx.value = idx
                fenjin.value = 0
                manualDeg.value = null
            },
            onShowDegree = {
                degTarget.value = DegreeTarget.MONTH_SIT
                showDegChooser.value = true
            }
        )
    }
}
