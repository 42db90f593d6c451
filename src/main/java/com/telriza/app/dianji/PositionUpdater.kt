/*
 * Passes its fixed index and a value taken from the argument to the stored two-argument callback.
 */
package com.telriza.app.dianji

import L0.c_2
import c1.u_2

internal class PositionUpdater(val callback: Function2<Int, Float?, Unit>, val index: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val u0 = p1 as u_2
        callback(index, c_2.f(u0.y(0L)))
        return Unit
    }
}
