/*
 * Lists the fenjin labels for the chosen sitting mountain and shows the current pick. Choosing one
 * stores its index and clears the manual degree.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.ChartHelper
import com.telriza.app.liqi.FenjinTable

/**
 * 分金选择区域
 */
private class FenjinOptionsContent(
    private val sitIdx: MutableState<Int?>,
    private val fenjin: MutableState<Int?>,
    private val manualDeg: MutableState<Double?>
) {
    @Composable
    operator fun invoke() {
        // With no sitting mountain chosen, the list is empty, so the selector offers nothing.
        val fenjinList = if (sitIdx.value != null) {
            val sit = ChartHelper.SitNames.getOrNull(sitIdx.value!!)
            FenjinTable.fenjinsOf(sit).map { FenjinTable.fenjinLabel(it) }
        } else {
            emptyList()
        }
        val text = when {
            sitIdx.value == null -> "请先选坐山"
            // The bounds check keeps an index left over from a longer list from failing. For
            // example, index 5 against 3 labels falls through to the prompt.
            fenjin.value != null && fenjin.value!! < fenjinList.size -> fenjinList[fenjin.value!!]
            else -> "请选择分金"
        }
        optionSelector(
            selectedText = text,
            options = fenjinList,
            onSelected = { idx ->
                fenjin.value = idx
                manualDeg.value = null
            }
        )
    }
}
