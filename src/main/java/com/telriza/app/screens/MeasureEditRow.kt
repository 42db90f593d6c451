/*
 * Draws one measure as a labeled card: m.name and the unwrapped editMode flag go to
 * LuopanHelper.drawLabeledCard, together with a cached UiAction built from m, measures and
 * pendingDel.
 */
package com.telriza.app.screens

import com.telriza.app.tfdm.TfdmMeasure
import e0.d_2
import u0.k_2
import u0.n0_2

// Measure row in edit mode with delete confirmation support.
class MeasureEditRow(
    private val m: TfdmMeasure,
    private val editMode: n0_2<Boolean>,
    private val measures: n0_2<List<TfdmMeasure>>,
    private val pendingDel: n0_2<Pair<String, () -> Unit>?>,
) : (d_2, k_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: d_2, input1: k_2, input2: Int) {
        // Skip when nothing changed since the last composition
        if ((input2 and 0x11) == 16 && input1.C()) {
            input1.e()
        } else {
            val name = m.name

            val inEditMode = LuopanHelper.unwrapBoolean(editMode)

            input1.K(-1046436335)
            val changed = input1.J(m)
            var onDeleteClick = input1.g()
            // The UiAction is rebuilt when J(m) is true or the slot still holds k_2.a_2.a. In
            // every other case A is not called and the stored action is reused.
            if (changed || onDeleteClick === k_2.a_2.a) {
                onDeleteClick = UiAction(6, m, measures, pendingDel)
                input1.A(onDeleteClick)
            }
            input1.y()

            LuopanHelper.drawLabeledCard(
                name,
                inEditMode,
                onDeleteClick as () -> Unit,
                input1,
                0,
            )
        }
    }
}
