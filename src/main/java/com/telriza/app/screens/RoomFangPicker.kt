/*
 * Renders the room fang option panel from two states: a boolean for the double setting and the
 * fang character string. Three callbacks are cached in separate remembered slots. A
 * BooleanStateSetter receives both the boolean and the character state, a TextStateUpdater
 * receives the character state, and a ModeSwitchAction is built over the degree target and
 * chooser-visibility states. The current values and all three callbacks are then handed to
 * showOptionPanel, with the fourth argument fixed at false.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telriza.app.book.TextStateUpdater
import com.telriza.app.camera.ModeSwitchAction

class RoomFangPicker(
    private val roomFangDoubleState: MutableState<Boolean>,
    private val roomFangCharState: MutableState<String>,
    private val degTargetState: MutableState<LuopanMode>,
    private val showDegChooserState: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipped only when the caller reports unchanged inputs and the composer permits skipping.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val isDouble = roomFangDoubleState.value
            // The three replace groups run in the same order on every pass. Each remembered slot
            // therefore holds only the object created in its own group, which the casts below rely
            // on.
            composer.startReplaceGroup(580784314)
            var rememberedDouble = composer.rememberedValue()
            if (rememberedDouble == Composer.Empty) {
                // Built over both roomFangDoubleState and roomFangCharState, so the toggle
                // callback can reach the character state as well as the flag.
                rememberedDouble = BooleanStateSetter(roomFangDoubleState, roomFangCharState, 0)
                composer.updateRememberedValue(rememberedDouble)
            }
            val onDoubleChange = rememberedDouble as Function1<Boolean, Unit>
            composer.endReplaceGroup()
            val fangChar = roomFangCharState.value
            composer.startReplaceGroup(580789603)
            var rememberedChar = composer.rememberedValue()
            if (rememberedChar == Composer.Empty) {
                rememberedChar = TextStateUpdater(roomFangCharState, 9)
                composer.updateRememberedValue(rememberedChar)
            }
            val onCharChange = rememberedChar as Function1<String, Unit>
            composer.endReplaceGroup()
            composer.startReplaceGroup(580791271)
            var rememberedOpen = composer.rememberedValue()
            if (rememberedOpen == Composer.Empty) {
                rememberedOpen = ModeSwitchAction(degTargetState, showDegChooserState, 2)
                composer.updateRememberedValue(rememberedOpen)
            }
            val onOpenDegChooser = rememberedOpen as Function0<Unit>
            composer.endReplaceGroup()
            // The values passed here are read from state during this pass, so showOptionPanel
            // shows the latest flag and character after any recomposition.
            showOptionPanel(
                isDouble, onDoubleChange,
                fangChar, false, onCharChange, onOpenDegChooser, composer, 224304
            )
        }
    }
}
