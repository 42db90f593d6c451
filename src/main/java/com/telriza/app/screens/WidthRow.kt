/*
 * Builds one MeasureCard for m in the same shape as DepthRow. It uses m.cm instead of m.cm2, a
 * different fixed label, and a MultiActionTask over m and menuFor as the cached last callback.
 */
package com.telriza.app.screens

import com.telriza.app.dianji.MultiActionTask
import com.telriza.app.tfdm.MeasureKind
import com.telriza.app.tfdm.TfdmMeasure
import e0.d_2
import u0.k_2
import u0.n0_2

class WidthRow(
    private val m: TfdmMeasure,
    private val mountain: n0_2<String>,
    private val cun: n0_2<Float>,
    private val editMode: n0_2<Boolean>,
    private val menuFor: n0_2<TfdmMeasure?>,
) : (d_2, k_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: d_2, input1: k_2, input2: Int) {
        // Skip when nothing changed since the last composition
        if ((input2 and 0x11) == 16 && input1.C()) {
            input1.e()
        } else {
            val cm = m.cm

            val mountainValue = mountain.value

            val kind = MeasureKind.DIMU

            val cunValue = LuopanHelper.unwrapFloat(cun).toDouble()

            val inEditMode = LuopanHelper.unwrapBoolean(editMode)

            input1.K(-1046428966)
            val changed = input1.J(m)
            var action = input1.g()
            // Rebuilt when J(m) reports true or the slot holds k_2.a_2.a; otherwise the
            // MultiActionTask stored on an earlier run is reused.
            if (changed || action === k_2.a_2.a) {
                action = MultiActionTask(m, 10, menuFor)
                input1.A(action)
            }
            input1.y()

            // The null goes where MeasureListItem supplies its PendingMeasureSetter, so this card
            // receives only the MultiActionTask callback.
            LuopanHelper.MeasureCard(
                "\u5bbd\u5ea6",
                cm,
                mountainValue,
                kind,
                cunValue,
                inEditMode,
                null,
                action as () -> Unit,
                input1,
                1575942,
            )
        }
    }
}
