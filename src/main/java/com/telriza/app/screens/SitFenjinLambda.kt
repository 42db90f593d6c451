/*
 * Renders the sitting-mountain picker. The options are the names from ChineseCharSource, the label
 * is the selected name or a placeholder, and two remembered callbacks are handed to showSection.
 * Selecting a mountain writes sitIdx, which FenjinOptionsLambda reads to build its sector chips.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.tables.ChineseCharSource

internal class SitFenjinLambda(
    private val sitIdx: MutableState<Int?>,
    private val fenjin: MutableState<Int?>,
    private val manualDeg: MutableState<Double?>,
    private val degTarget: MutableState<LuopanMode?>,
    private val showDegChooser: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: reuse the previous group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val selected = sitIdx.value
            // A null index and an index past the end of names both show the same placeholder.
            val label = if (selected != null) ChineseCharSource.names.getOrNull(selected) ?: "请选择坐山" else "请选择坐山"
            val chars = ChineseCharSource.names
            composer.startReplaceGroup(-1506450266)
            var onSelect = composer.rememberedValue()
            if (onSelect === Composer.Empty) {
                // A new mountain clears fenjin and manualDeg. A stored sector index belongs to the
                // previous mountain's sector list and would point at the wrong entry.
                onSelect = { index: Int -> sitIdx.value = index; fenjin.value = null; manualDeg.value = null }
                composer.updateRememberedValue(onSelect)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1506439396)
            var onRequestDegree = composer.rememberedValue()
            if (onRequestDegree === Composer.Empty) {
                // Requesting a degree marks SIT as the target before it opens the shared chooser.
                onRequestDegree = { degTarget.value = LuopanMode.SIT; showDegChooser.value = true }
                composer.updateRememberedValue(onRequestDegree)
            }
            composer.endReplaceGroup()
            showSection(
                selectedLabel = label,
                options = chars,
                onSelect = onSelect as (Int) -> Unit,
                onRequestDegree = onRequestDegree as () -> Unit,
                composer = composer,
                changed = 3456
            )
        }
    }
}
