/*
 * Builds the house sitting selector by resolving the current index to a display label and offering
 * the full list from n4.n_2.e() through SectionSelector. Two callbacks are cached. A
 * SelectionHandler over the sitting, fenjin and manual degree states receives picked items. A
 * SelectionActionHandler built from degTargetState and showDegChooserState serves the request to
 * open the degree chooser.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class HouseSitPicker(
    private val houseSitIdxState: MutableState<Int?>,
    private val houseFenjinState: MutableState<Int?>,
    private val manualDegState: MutableState<Double>,
    private val degTargetState: MutableState<LuopanMode>,
    private val showDegChooserState: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val idx = houseSitIdxState.value
            val sitLabel: String
            // A null index and a lookup that yields null both end in the same pick-a-sitting
            // prompt.
            if (idx != null) {
                sitLabel = J.d_2.e(n4.n_2.INSTANCE, idx) as String? ?: "请选择坐山"
            } else {
                sitLabel = "请选择坐山"
            }
            val sitItems: List<*> = n4.n_2.e()
            // Each callback lives in its own replace group, so each remembered slot holds only the
            // object created there and the casts below always see the expected type.
            composer.startReplaceGroup(580732000)
            var rememberedSelect = composer.rememberedValue()
            if (rememberedSelect == Composer.Empty) {
                rememberedSelect = SelectionHandler(0, houseSitIdxState, houseFenjinState, manualDegState)
                composer.updateRememberedValue(rememberedSelect)
            }
            val onSitSelected = rememberedSelect as Function1<Int, Unit>
            composer.endReplaceGroup()
            composer.startReplaceGroup(580743490)
            var rememberedOpen = composer.rememberedValue()
            if (rememberedOpen == Composer.Empty) {
                rememberedOpen = SelectionActionHandler(degTargetState, showDegChooserState, 3)
                composer.updateRememberedValue(rememberedOpen)
            }
            val onOpenDegChooser = rememberedOpen as Function0<Unit>
            composer.endReplaceGroup()
            SectionSelector(3456, onOpenDegChooser, onSitSelected, sitLabel, sitItems, composer)
        }
    }
}
