/*
 * Emits its own row node and fills it with three LuopanHelper.drawScoreItem calls, one per count.
 * The node gets a measure policy from d0.e_2.h(9), the q() value, the composite key hash and the
 * modifier before any child is drawn. Each count is read from its Ref.IntRef when invoke runs, so
 * it shows whatever the holder last wrote.
 */
package com.telriza.app.screens

import e0.d_2
import kotlin.jvm.internal.Ref
import u0.k_2

// Fortune count row (全吉 / 中吉 / 含凶).
class FortuneRow(
    private val nJi: Ref.IntRef,
    private val nZhong: Ref.IntRef,
    private val nXiong: Ref.IntRef,
) : (d_2, k_2, Int) -> Unit {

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
            // B() opens the node that H() closes at the end, so the two calls must stay paired.
            // p() chooses z(constructor) when a new node is needed and s() otherwise.
            input1.B()
            if (input1.p()) {
                input1.z(constructor)
            } else {
                input1.s()
            }

            F3.h_2.q(f1.g_2.a_2.f, rowMeasurePolicy, input1)
            F3.h_2.q(f1.g_2.a_2.e_4, compositionLocal, input1)
            val aVar = f1.g_2.a_2.g
            // The hash goes to C3.a_2.k only when p() is true or g() differs from it, so an
            // existing node with an unchanged hash is not rewritten.
            if (input1.p() || input1.g() != compositeKeyHash) {
                C3.a_2.k(compositeKeyHash, input1, compositeKeyHash, aVar)
            }
            F3.h_2.q(f1.g_2.a_2.d_4, measureModifier, input1)

            val rowScope = d0.R0_2.a

            val nJiValue = nJi.element
            val color0 = LuopanHelper.getGreenColor()
            val modifier0 = rowScope.a(modifier, 1.0F, true)
            LuopanHelper.drawScoreItem(nJiValue, "\u5168\u5409", color0, modifier0, input1, 432)

            val nZhongValue = nZhong.element
            val color1 = LuopanHelper.getGoldColor()
            val modifier1b = rowScope.a(modifier, 1.0F, true)
            LuopanHelper.drawScoreItem(nZhongValue, "\u4e2d\u5409(\u65e0\u51f6)", color1, modifier1b, input1, 432)

            val nXiongValue = nXiong.element
            val color2 = LuopanHelper.getRedColor()
            val modifier2 = rowScope.a(modifier, 1.0F, true)
            LuopanHelper.drawScoreItem(nXiongValue, "\u542b\u51f6 \u00b7 \u89c1\u63a8\u8350", color2, modifier2, input1, 432)

            input1.H()
        }
    }
}
