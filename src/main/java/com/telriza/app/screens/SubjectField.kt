/*
 * Shows the subject text row bound to subjectState. Each pass reads the current string and passes
 * it to TextFieldRow, together with a cached StateSetterLambda built over the same state.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telriza.app.book.StateSetterLambda

class SubjectField(private val subjectState: MutableState<String>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fieldValue = subjectState.value
            composer.startReplaceGroup(580699646)
            var remembered = composer.rememberedValue()
            // Created once per composition slot and reused, so TextFieldRow sees one stable
            // callback instance across recompositions.
            if (remembered == Composer.Empty) {
                remembered = StateSetterLambda(subjectState, 6)
                composer.updateRememberedValue(remembered)
            }
            val onValueChange = remembered as Function1<String, Unit>
            composer.endReplaceGroup()
            TextFieldRow(fieldValue, onValueChange, composer, 48)
        }
    }
}
