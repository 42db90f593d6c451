/*
 * Shows the fenjin chips for the chosen sitting mountain. The chip options come from
 * sectorsOnMountain for the name at sitIdx, each formatted as a short label, and picking one
 * stores its index in fenjin.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.formatShortLabel
import com.telriza.app.liqi.sectorsOnMountain
import app.tables.ChineseCharSource

internal class FenjinOptionsLambda(
    private val sitIdx: MutableState<Int?>,
    private val fenjin: MutableState<Int?>,
    private val manualDeg: MutableState<Double?>
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: reuse the previous group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val selectedSitIdx = sitIdx.value
            val sectorLabels = if (selectedSitIdx != null) {
                sectorsOnMountain(ChineseCharSource.names.getOrNull(selectedSitIdx)).map { it.formatShortLabel() }
            } else emptyList()
            // The label falls back to a placeholder when no mountain is chosen, or when fenjin is
            // null or past the end of the list. For example, with five labels, fenjin 2 shows the
            // third label, while fenjin 7 shows the placeholder.
            val fenjinLabel = if (sitIdx.value == null) "请先选坐山" else {
                val idx = fenjin.value
                if (idx != null && idx < sectorLabels.size) sectorLabels[idx] else "请选择分金"
            }
            composer.startReplaceGroup(-1506420456)
            var onSelect = composer.rememberedValue()
            if (onSelect === Composer.Empty) {
                // Choosing a sector clears manualDeg, so the chosen sector takes the place of any
                // typed degree.
                onSelect = { index: Int -> fenjin.value = index; manualDeg.value = null }
                composer.updateRememberedValue(onSelect)
            }
            composer.endReplaceGroup()
            showChoiceChips(
                selectedLabel = fenjinLabel,
                options = sectorLabels,
                onSelect = onSelect as (Int) -> Unit,
                composer = composer,
                changed = 384
            )
        }
    }
}
