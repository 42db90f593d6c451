/*
 * Builds one MeasureCard for measure m from m.cm2, the current mountain value, the unwrapped cun
 * and editMode states and MeasureKind.DIMU, with a cached DianjiActions as the last callback;
 * WidthRow has the same shape.
 */
package com.telriza.app.screens

import com.telriza.app.dianji.DianjiActions
import com.telriza.app.tfdm.MeasureKind
import com.telriza.app.tfdm.TfdmMeasure
import e0.d_2
import u0.k_2
import u0.n0_2

class DepthRow(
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
            val cm2 = m.cm2

            val mountainValue = mountain.value

            val kind = MeasureKind.DIMU

            // Widening to Double keeps the float's binary value, so 2.5f becomes exactly 2.5 but
            // 0.1f becomes 0.10000000149011612.
            val cunValue = LuopanHelper.unwrapFloat(cun).toDouble()

            val inEditMode = LuopanHelper.unwrapBoolean(editMode)

            input1.K(-1046423782)
            val changed = input1.J(m)
            var action = input1.g()
            // The DianjiActions is rebuilt when J(m) reports true or the slot still holds
            // k_2.a_2.a; otherwise the one stored on an earlier run is reused.
            if (changed || action === k_2.a_2.a) {
                action = DianjiActions(m, menuFor, 12)
                input1.A(action)
            }
            input1.y()

            // The null sits where MeasureListItem passes its PendingMeasureSetter, so this card
            // gets only the DianjiActions callback.
            LuopanHelper.MeasureCard(
                "\u6df1\u5ea6",
                cm2,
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
