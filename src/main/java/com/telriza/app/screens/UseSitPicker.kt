/*
 * Builds the use-sit sitting selector. The current index becomes a label, falling back to the
 * pick-a-sitting prompt, and the full list from n4.n_2.e() is offered through SectionSelector. A
 * SitSelectionHandler over the sitting, fenjin and manual degree states receives picks. A
 * DegChooserAction over degTargetState and showDegChooserState serves the request to open the
 * degree chooser.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telriza.app.DegChooserAction

class UseSitPicker(
    private val useSitIdxState: MutableState<Int?>,
    private val useSitFenjinState: MutableState<Int?>,
    private val useSitManualDegState: MutableState<Double>,
    private val degTargetState: MutableState<LuopanMode>,
    private val showDegChooserState: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With no changed inputs and skipping allowed, the previous selector stays untouched.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val index = useSitIdxState.value
            // A null index and a lookup returning null both produce the same prompt text.
            val sitText = if (index != null) {
                J.d_2.e(n4.n_2.INSTANCE, index) as String? ?: "请选择坐山"
            } else {
                "请选择坐山"
            }
            val items: List<*> = n4.n_2.e()
            // Each callback sits in its own replace group, so each is created once, read back in
            // the same order on later passes and cast to its expected function type.
            composer.startReplaceGroup(580804678)
            var rememberedSelect = composer.rememberedValue()
            if (rememberedSelect == Composer.Empty) {
                rememberedSelect = SitSelectionHandler(1, useSitIdxState, useSitFenjinState, useSitManualDegState)
                composer.updateRememberedValue(rememberedSelect)
            }
            val onSitSelected = rememberedSelect as Function1<Int, Unit>
            composer.endReplaceGroup()
            composer.startReplaceGroup(580812517)
            var rememberedOpen = composer.rememberedValue()
            if (rememberedOpen == Composer.Empty) {
                rememberedOpen = DegChooserAction(degTargetState, showDegChooserState, 4)
                composer.updateRememberedValue(rememberedOpen)
            }
            val onOpenDegChooser = rememberedOpen as Function0<Unit>
            composer.endReplaceGroup()
            SectionSelector(3456, onOpenDegChooser, onSitSelected, sitText, items, composer)
        }
    }
}
