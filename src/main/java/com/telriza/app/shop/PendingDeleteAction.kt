/*
 * Stores its mall order into pendingDelete when a() runs, replacing any order held before.
 */
package com.telriza.app.shop

import u0.n0_2

internal class PendingDeleteAction(
    private val order: MallOrder,
    private val pendingDelete: n0_2<MallOrder?>,
) : I4.a_2<Unit> {
    override fun a(): Unit {
        pendingDelete.value = order
        return Unit
    }
}
