/*
 * Shows the fenjin choice for the house sitting position as a chip selector. The label list is
 * rebuilt on each pass from the chosen sitting index: the index is looked up to a sitting name,
 * expanded by FenjinKt.fenjinListFor and shortened by formatShortLabel. It stays empty until a
 * sitting is picked. Picks go through a cached FieldUpdater that holds both the fenjin index state
 * and the manual degree state.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.FenjinKt

class HouseFenjinPicker(
    private val houseSitIdxState: MutableState<Int?>,
    private val houseFenjinState: MutableState<Int?>,
    private val manualDegState: MutableState<Double>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val jinItems = houseSitIdxState.value?.let { idx ->
                FenjinKt.fenjinListFor(J.d_2.e(n4.n_2.INSTANCE, idx) as String?)
                    .map { fenjin -> FenjinKt.formatShortLabel(fenjin) }
            } ?: emptyList<String>()
            // Label rules: no sitting shows the pick-sitting-first prompt. A fenjin index that is
            // null or not below the list size (for example 3 with a 3-item list) shows the
            // choose-fenjin prompt instead of indexing out of range.
            val jinLabel = when {
                houseSitIdxState.value == null -> "请先选坐山"
                houseFenjinState.value != null && houseFenjinState.value!! < jinItems.size -> jinItems[houseFenjinState.value!!]
                else -> "请选择分金"
            }
            composer.startReplaceGroup(580763235)
            // Cached once per composition slot so showChoiceChips keeps the same callback instance
            // across recompositions.
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = FieldUpdater(houseFenjinState, manualDegState, 1)
                composer.updateRememberedValue(remembered)
            }
            val onFenjinSelected = remembered as Function1<Int, Unit>
            composer.endReplaceGroup()
            showChoiceChips(384, onFenjinSelected, jinLabel, jinItems, composer)
        }
    }
}
