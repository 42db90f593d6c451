/*
 * Puts its order into refundFor each time a() runs, replacing any previous order.
 */
package com.telriza.app.shop

import u0.n0_2

internal class RefundForAction(
    private val order: MallOrder,
    private val refundFor: n0_2<MallOrder?>,
) : I4.a_2<Unit> {
    override fun a(): Unit {
        refundFor.value = order
        return Unit
    }
}
