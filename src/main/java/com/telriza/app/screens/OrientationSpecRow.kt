/*
 * Emits a row node holding two LuopanHelper.DropdownField entries. The first shows the label that
 * LuopanHelper.findLabel gives for the current mountain value, and the second shows the cun value
 * formatted to two decimals. The node setup matches FortuneRow: the policy, the q() value, the key
 * hash and the modifier are written between B() and the closing H(). Each field gets a click
 * action: a StateResetAction3 over pickOrient, and a CameraStateResetAction over showSpec.
 */
package com.telriza.app.screens

import com.telriza.app.camera.CameraStateResetAction
import e0.d_2
import u0.k_2
import u0.n0_2

// Row with the orientation (屋向) and spec (规格) fields.
class OrientationSpecRow(
    private val mountain: n0_2<String>,
    private val pickOrient: n0_2<Boolean>,
    private val cun: n0_2<Float>,
    private val showSpec: n0_2<Boolean>,
) : (d_2, k_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: d_2, input1: k_2, input2: Int) {
        // Skip when nothing changed since the last composition
        if ((input2 and 0x11) == 16 && input1.C()) {
            input1.e()
        } else {
            val modifier = G0.j_2.a_2.a
            val modifier1 = androidx.compose.foundation.layout.g_2.e(modifier, 1.0F)
            val arrangement = d0.e_2.h(9)
            val rowMeasurePolicy = d0.N0_2.b(arrangement, G0.b_2.a_2.j, input1, 6)
            val compositeKeyHash = input1.D()
            val compositionLocal = input1.q()
            val measureModifier = G0.i_2.c(modifier1, input1)

            // Emit the row's layout node
            val constructor = f1.g_2.a_2.b_4
            if (input1.I() == null) X0.c_2.q()
            input1.B()
            if (input1.p()) {
                input1.z(constructor)
            } else {
                input1.s()
            }

            F3.h_2.q(f1.g_2.a_2.f, rowMeasurePolicy, input1)
            F3.h_2.q(f1.g_2.a_2.e_4, compositionLocal, input1)
            val setCompositeKeyHash = f1.g_2.a_2.g
            if (input1.p() || input1.g() != compositeKeyHash) {
                C3.a_2.k(compositeKeyHash, input1, compositeKeyHash, setCompositeKeyHash)
            }
            F3.h_2.q(f1.g_2.a_2.d_4, measureModifier, input1)

            val rowScope = d0.R0_2.a

            val label = LuopanHelper.findLabel(mountain.value)
            // Both fields call rowScope.a on the same base modifier with the flag true, passing
            // 1.0F here and 0.78F for the second field.
            val modifierOrient = rowScope.a(modifier, 1.0F, true)

            input1.K(-1046483840)
            var pickOrientAction = input1.g()
            val empty = k_2.a_2.a
            // Unlike the per-measure rows, no J check guards these actions. Each is built only
            // while the slot holds k_2.a_2.a, so the first instances built stay in use on later
            // runs.
            if (pickOrientAction === empty) {
                pickOrientAction = StateResetAction3(pickOrient, 2)
                input1.A(pickOrientAction)
            }
            input1.y()

            LuopanHelper.DropdownField(
                "\u5c4b\u5411",
                label,
                modifierOrient,
                null,
                pickOrientAction as () -> Unit,
                input1,
                24582,
                8,
            )

            // Formats in the default locale: 3.14159f gives "3.14" and 2.5f gives "2.50", or
            // "2,50" in a locale with a decimal comma.
            val specText = String.format("%.2f", LuopanHelper.unwrapFloat(cun))
            val modifierSpec = rowScope.a(modifier, 0.78F, true)

            input1.K(-1046480130)
            var showSpecAction = input1.g()
            if (showSpecAction === empty) {
                showSpecAction = CameraStateResetAction(showSpec, 14)
                input1.A(showSpecAction)
            }
            input1.y()

            LuopanHelper.DropdownField(
                "\u89c4\u683c",
                specText,
                modifierSpec,
                "\u5398\u7c73",
                showSpecAction as () -> Unit,
                input1,
                27654,
                0,
            )

            input1.H()
        }
    }
}
