/*
 * Builds a MultiStateAction over m, renaming and menuFor and hands it as the first argument to
 * r0.A_2.c. MeasureDialogLambdas.lambda_4 goes in as the tenth argument, and the other slots get
 * null or false.
 */
package com.telriza.app.screens

import com.telriza.app.tfdm.TfdmMeasure
import u0.k_2
import u0.n0_2

// Button content for renaming a measure.
class RenameDialogContent(
    private val m: TfdmMeasure,
    private val renaming: n0_2<TfdmMeasure?>,
    private val menuFor: n0_2<TfdmMeasure?>,
) : (k_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: k_2, token: Int) {
        // Skip when nothing changed since the last composition
        if ((token and 3) == 2 && composer.C()) {
            composer.e()
        } else {
            composer.K(-2032235283)
            val changed = composer.J(m)
            var onConfirmButtonClick = composer.g()
            // The action is rebuilt when J(m) is true or the slot is still k_2.a_2.a, and reused
            // otherwise.
            if (changed || onConfirmButtonClick === k_2.a_2.a) {
                onConfirmButtonClick = MultiStateAction(m, renaming, menuFor)
                composer.A(onConfirmButtonClick)
            }
            composer.y()
            val content = MeasureDialogLambdas.lambda_4
            r0.A_2.c(
                onConfirmButtonClick as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                content,
                composer,
                805306368,
                510,
            )
        }
    }
}
