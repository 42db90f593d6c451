/*
 * Sets payFor to its order on each a() call, overwriting any earlier order.
 */
package com.telriza.app.shop

import u0.n0_2

internal class PayForAction(
    private val order: MallOrder,
    private val payFor: n0_2<MallOrder?>,
) : I4.a_2<Unit> {
    override fun a(): Unit {
        payFor.value = order
        return Unit
    }
}
