/*
 * Starts payment for one mall order over the channel in ch and reloads the member and shop orders
 * when startPayment returns true. i() uses m() to clone the coroutine around the given completion
 * and runs r() on the clone. The value argument is discarded.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MembershipOrder

@Suppress("UNCHECKED_CAST")
internal class LoadOrdersCoroutine(
    private val memberOrders: E0.s_2<MembershipOrder>,
    private val shopOrders: E0.s_2<MallOrder>,
    private val scope: S4.E_2,
    private val context: Context,
    private val repo: LuopanRepository,
    private val order: MallOrder,
    private val ch: String,
    private val loading: u0.n0_2<Boolean>,
    private val error: u0.n0_2<Boolean>,
    c: y4.d_2<*>?,
) : A4.j_2(2, c as y4.d_2<Any?>?), I4.p_2<Any?, Any?, Any?> {

    override fun i(value: Any?, completion: Any?): Any? {
        return (m(value, completion as y4.d_2<*>) as LoadOrdersCoroutine).r(Unit)
    }

    override fun m(value: Any?, completion: y4.d_2<*>): y4.d_2<Unit> {
        return LoadOrdersCoroutine(
            this.memberOrders, this.shopOrders, this.scope, this.context, this.repo,
            this.order, this.ch, this.loading, this.error, completion
        ) as y4.d_2<Unit>
    }

    override fun r(result: Any?): Any? {
        // Reload the order lists once the payment went through
        if (ShopComposablesKt.startPayment(this.context, this.repo, this.order.orderId, this.ch)) {
            loadOrders(this.scope, this.repo, this.memberOrders, this.shopOrders, this.loading, this.error)
        }
        return Unit
    }
}
