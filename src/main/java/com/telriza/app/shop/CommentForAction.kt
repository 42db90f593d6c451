/*
 * Puts its order into commentFor when a() runs, replacing any order held before.
 */
package com.telriza.app.shop

import u0.n0_2

internal class CommentForAction(
    private val order: MallOrder,
    private val commentFor: n0_2<MallOrder?>,
) : I4.a_2<Unit> {
    override fun a(): Unit {
        commentFor.value = order
        return Unit
    }
}
