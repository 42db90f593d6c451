/*
 * Sets receiveFor to its order whenever a() runs, dropping the previous value.
 */
package com.telriza.app.shop

import u0.n0_2

internal class ReceiveForAction(
    private val order: MallOrder,
    private val receiveFor: n0_2<MallOrder?>,
) : I4.a_2<Unit> {
    override fun a(): Unit {
        receiveFor.value = order
        return Unit
    }
}
