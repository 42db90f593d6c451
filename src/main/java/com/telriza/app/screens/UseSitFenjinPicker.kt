/*
 * Shows the fenjin chip selector for the use-sit position, with the same structure as the house
 * version but over the use-sit states. Labels come from the sitting name looked up by index,
 * expanded by FenjinKt.fenjinListFor and shortened by formatShortLabel. With no sitting chosen the
 * list is empty. Picks go through a cached FenjinFieldUpdater built over the fenjin index and
 * manual degree states.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.FenjinKt

class UseSitFenjinPicker(
    private val useSitIdxState: MutableState<Int?>,
    private val useSitFenjinState: MutableState<Int?>,
    private val useSitManualDegState: MutableState<Double>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val jinChars = useSitIdxState.value?.let { idx ->
                FenjinKt.fenjinListFor(J.d_2.e(n4.n_2.INSTANCE, idx) as String?)
                    .map { fenjin -> FenjinKt.formatShortLabel(fenjin) }
            } ?: emptyList<String>()
            // No sitting shows the pick-sitting-first prompt. A fenjin index that is null, or not
            // below the list size (for example 4 with a 4-item list), shows the choose-fenjin
            // prompt rather than reading past the list.
            val selectedJin = when {
                useSitIdxState.value == null -> "请先选坐山"
                useSitFenjinState.value != null && useSitFenjinState.value!! < jinChars.size -> jinChars[useSitFenjinState.value!!]
                else -> "请选择分金"
            }
            composer.startReplaceGroup(580832835)
            // Cached once so showChoiceChips keeps one callback instance across recompositions.
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = FenjinFieldUpdater(useSitFenjinState, useSitManualDegState, 1)
                composer.updateRememberedValue(remembered)
            }
            val onFenjinSelected = remembered as Function1<Int, Unit>
            composer.endReplaceGroup()
            showChoiceChips(384, onFenjinSelected, selectedJin, jinChars, composer)
        }
    }
}
