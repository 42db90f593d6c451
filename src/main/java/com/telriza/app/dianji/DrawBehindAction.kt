/*
 * Calls e_2.H on the received scope with the stored color and a size built from e0(3) and b(),
 * then returns q_2.a.
 */
package com.telriza.app.dianji

import F3.h_2
import I4.l_2
import M0.f_2
import P0.e_2
import u4.q_2

class DrawBehindAction(
    val color: Long,
) : l_2<Any?, Any?> {
    override fun b(drawScope: Any?): Any? {
        with(drawScope as e_2) {
            val size = h_2.b(e0(3), f_2.b(b()))
            e_2.H(this, color, 0L, size, 0.0f, 122)
        }
        return q_2.a
    }
}
