/*
 * Renders the option panel for the MEN entry, in the same shape as the CHUANG panel. The double
 * flag and the character are read from menDouble and menChar, and three remembered callbacks are
 * passed with them to showOptionPanel, with the character input shown. Reading the state values
 * during composition ties this group to those states, so a setter call leads to a recomposition
 * that shows the new values. Reset writes degTarget and showDegChooser and does not change the
 * panel's own states.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class MenSectionLambda(
    private val menDouble: MutableState<Boolean>,
    private val menChar: MutableState<String>,
    private val degTarget: MutableState<LuopanMode>,
    private val showDegChooser: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    /**
     * The suppression covers the casts of untyped remembered slots to the function types used
     * below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: reuse the previous group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val double = menDouble.value
            composer.startReplaceGroup(580849456)
            // On first composition the slot is Composer.Empty, so the setter is created and
            // stored. Later passes reuse it, which keeps the callback identity stable for
            // showOptionPanel.
            var onSetDouble = composer.rememberedValue()
            if (onSetDouble === Composer.Empty) {
                onSetDouble = { it: Boolean -> menDouble.value = it }
                composer.updateRememberedValue(onSetDouble)
            }
            composer.endReplaceGroup()
            val char = menChar.value
            composer.startReplaceGroup(580854622)
            var onSetChar = composer.rememberedValue()
            if (onSetChar === Composer.Empty) {
                onSetChar = { it: String -> menChar.value = it }
                composer.updateRememberedValue(onSetChar)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(580856258)
            var onResetToLuopan = composer.rememberedValue()
            if (onResetToLuopan === Composer.Empty) {
                // Reset points degTarget at MEN and opens the degree chooser. The remembered
                // closure keeps the state objects captured on first composition.
                onResetToLuopan = { degTarget.value = LuopanMode.MEN; showDegChooser.value = true }
                composer.updateRememberedValue(onResetToLuopan)
            }
            composer.endReplaceGroup()
            showOptionPanel(
                double = double,
                onSetDouble = onSetDouble as (Boolean) -> Unit,
                char = char,
                showChar = true,
                onSetChar = onSetChar as (String) -> Unit,
                onResetToLuopan = onResetToLuopan as () -> Unit,
                composer = composer,
                changed = 224304
            )
        }
    }
}
