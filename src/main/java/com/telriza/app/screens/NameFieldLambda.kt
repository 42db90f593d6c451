/*
 * Renders a text field bound to name. The current value is read from the state, and every edit
 * writes the new text back, which recomposes this lambda with that text.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class NameFieldLambda(private val name: MutableState<String>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: reuse the previous group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val value = name.value
            composer.startReplaceGroup(-1506458251)
            // The change handler is remembered, so every recomposition passes the same lambda
            // instance to TextFieldRow.
            var onValueChange = composer.rememberedValue()
            if (onValueChange === Composer.Empty) {
                onValueChange = { it: String -> name.value = it }
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceGroup()
            TextFieldRow(value, onValueChange as (String) -> Unit, composer, 48)
        }
    }
}
