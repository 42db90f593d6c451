/*
 * Draws the measure at index input1 of items as a MeasureKind.TIANFU card, where DepthRow and
 * WidthRow use DIMU. It works out its own skip bits from the scope and the index. It passes a
 * cached PendingMeasureSetter and a cached MenuForSetter, each rebuilt per measure, to
 * LuopanHelper.MeasureCard.
 */
package com.telriza.app.screens

import com.telriza.app.tfdm.MeasureKind
import com.telriza.app.tfdm.TfdmMeasure
import e0.d_2
import kotlin.jvm.internal.Lambda
import u0.k_2
import u0.n0_2

class MeasureListItem(
    private val items: List<TfdmMeasure>,
    private val mountain: n0_2<String>,
    private val cun: n0_2<Float>,
    private val editMode: n0_2<Boolean>,
    private val measures: n0_2<List<TfdmMeasure>>,
    private val pendingDel: n0_2<Pair<String, () -> Unit>?>,
    private val menuFor: n0_2<TfdmMeasure?>,
) : Lambda<Unit>(4), (d_2, Int, k_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: d_2, input1: Int, input2: k_2, input3: Int) {
        var b = input3

        // Record whether the scope and the index changed, to allow skipping
        if ((b and 6) == 0) {
            b = b or if (input2.J(scope)) 4 else 2
        }

        if ((b and 48) == 0) {
            b = b or if (input2.i(input1)) 32 else 16
        }

        // 147 keeps bits 1, 2, 16 and 128, and the body is skipped only when exactly 146 remains
        // and C() is true. With input3 = 0 and both checks false, b is 18, which masks to 18, so
        // the card is drawn.
        if ((b and 147) != 146 || !input2.C()) {

            // 取出对应的 TfdmMeasure 实例
            val m = items.get(input1)

            input2.K(1070819541)

            val name = m.name

            val cm = m.cm

            val houshan = mountain.value

            val tianfu = MeasureKind.TIANFU

            val cunValue = LuopanHelper.unwrapFloat(cun).toDouble()

            val editModeValue = LuopanHelper.unwrapBoolean(editMode)

            input2.K(311640562)
            val deleteChanged = input2.J(m)
            var onDelete = input2.g()
            val empty = k_2.a_2.a
            if (deleteChanged || onDelete === empty) {
                onDelete = PendingMeasureSetter(m, measures, pendingDel)
                input2.A(onDelete)
            }
            input2.y()

            input2.K(311643739)
            val longPressChanged = input2.J(m)
            var onLongPress = input2.g()
            if (longPressChanged || onLongPress === empty) {
                onLongPress = MenuForSetter(m, menuFor)
                input2.A(onLongPress)
            }
            input2.y()

            LuopanHelper.MeasureCard(
                name,
                cm,
                houshan,
                tianfu,
                cunValue,
                editModeValue,
                onDelete as () -> Unit,
                onLongPress as () -> Unit,
                input2,
                3072,
            )

            // Closes the group opened by K(1070819541); the two inner K/y pairs have already been
            // closed.
            input2.y()

        } else {
            input2.e()
        }

    }
}
