/*
 * Renders a full-width text field bound to birthYearState with a numeric keyboard, as a composable
 * lambda taking (Composer, changed). On each pass it reads the current string, caches a change
 * callback built over the same state, and passes both to r0.C1.a together with two
 * ComposableSingletons slot lambdas.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

class BirthYearField(
    private val birthYearState: MutableState<String>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2, no input has changed, so if the composer
        // allows skipping, the whole body is skipped.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fieldValue = birthYearState.value
            val modifier = Modifier.fillMaxWidth(1.0f)
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            composer.startReplaceGroup(580708512)
            // The TextStateSetter is created only on the first composition of this group and then
            // read back, so the text field gets the same callback instance on every recomposition.
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = TextStateSetter(birthYearState, 5)
                composer.updateRememberedValue(remembered)
            }
            val onValueChange = remembered as Function1<String, Unit>
            composer.endReplaceGroup()
            r0.C1.a(
                fieldValue, onValueChange, modifier, false, false, null,
                null, ComposableSingletons.lambda_5, null,
                ComposableSingletons.lambda_6, null, null,
                null, false, null, keyboardOptions,
                null, true, 0, 0, null, null, null,
                composer, 817889712, 12779520, 0, 8224120
            )
        }
    }
}
