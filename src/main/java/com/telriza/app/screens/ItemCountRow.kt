/*
 * Draws an info row with the earth color, a count text and a cached DianjiEventAction over desc
 * and helpSeg, all handed to LuopanHelper.InfoRow together with three fixed labels.
 */
package com.telriza.app.screens

import com.telriza.app.dianji.DianjiEventAction
import com.telriza.app.tfdm.DescModel
import com.telriza.app.tfdm.TfdmMeasure
import e0.d_2
import u0.k_2
import u0.n0_2

// Row showing the 地母卦 help entry and the measure count.
class ItemCountRow(
    private val list: List<TfdmMeasure>,
    private val desc: DescModel,
    private val helpSeg: n0_2<Pair<String, String>>,
) : (d_2, k_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: d_2, input1: k_2, input2: Int) {
        // Skip when nothing changed since the last composition
        if ((input2 and 0x11) == 16 && input1.C()) {
            input1.e()
        } else {
            A1.q_2.c(androidx.compose.foundation.layout.g_2.g(G0.j_2.a_2.a, 2), input1)

            val term = LuopanHelper.getEarthColor()
            // The count is taken when invoke runs. A list of 3 yields "3 " plus the fixed suffix,
            // and an empty list yields "0 " plus the suffix.
            val countText = "${list.size} \u5904"

            input1.K(311651873)
            val changed = input1.J(desc)
            var action = input1.g()
            // Rebuilt only when J(desc) reports true or the slot holds k_2.a_2.a; otherwise the
            // stored action is reused, along with the desc and helpSeg it was built with.
            if (changed || action === k_2.a_2.a) {
                action = DianjiEventAction(desc, 6, helpSeg)
                input1.A(action)
            }
            input1.y()

            LuopanHelper.InfoRow(
                "\u5730",
                term,
                "\u5730\u6bcd\u5366",
                countText,
                "\u6df1\u5bbd\u8bba",
                action as () -> Unit,
                input1,
                25014,
            )
        }
    }
}
