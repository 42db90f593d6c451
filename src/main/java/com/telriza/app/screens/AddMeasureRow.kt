/*
 * Draws the add-measure button: after a fixed call on A1.q_2, it passes the earth color and a
 * cached CameraFlagTask over addTo to LuopanHelper.AddMeasureButton.
 */
package com.telriza.app.screens

import com.telriza.app.camera.CameraFlagTask
import com.telriza.app.tfdm.MeasureKind
import e0.d_2
import u0.k_2
import u0.n0_2

class AddMeasureRow(
    private val addTo: n0_2<MeasureKind>,
) : (d_2, k_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: d_2, input1: k_2, input2: Int) {
        // Skip when nothing changed since the last composition
        if ((input2 and 0x11) == 16 && input1.C()) {
            input1.e()
        } else {
            A1.q_2.c(androidx.compose.foundation.layout.g_2.g(G0.j_2.a_2.a, 2), input1)

            // 按钮颜色
            val txt = LuopanHelper.getEarthColor()

            // 定义按钮点击事件
            input1.K(311674660)
            var ev = input1.g()
            // A new CameraFlagTask is built and stored through A(ev) only when g() returns the
            // k_2.a_2.a sentinel. No J check is made, so later runs reuse the first task and its
            // addTo.
            if (ev === k_2.a_2.a) {
                ev = CameraFlagTask(addTo, 14)
                input1.A(ev)
            }
            input1.y()

            // 调用添加按钮组件
            LuopanHelper.AddMeasureButton(
                txt,
                ev as () -> Unit,
                input1,
                438
            )
        }
    }
}
