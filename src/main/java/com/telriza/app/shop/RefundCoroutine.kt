/*
 * Submits a refund request with the given reason for one mall order and reports the outcome in a
 * toast. i() uses m() to make a copy tied to the completion and runs r() on it. r() sends
 * MallOrderRefundCall through repo.callWww, and a b() of 200 reloads the member and shop orders
 * through loadOrders with the held scope, loading and error holders.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderRefundCall
import com.telriza.app.member.MembershipOrder

@Suppress("UNCHECKED_CAST")
internal class RefundCoroutine(
    private val memberOrders: E0.s_2<MembershipOrder>,
    private val shopOrders: E0.s_2<MallOrder>,
    private val scope: S4.E_2,
    private val context: Context,
    private val repo: LuopanRepository,
    private val order: MallOrder,
    private val reason: String,
    private val loading: u0.n0_2<Boolean>,
    private val error: u0.n0_2<Boolean>,
    c: y4.d_2<*>?,
) : A4.j_2(2, c as y4.d_2<Any?>?), I4.p_2<Any?, Any?, Any?> {

    override fun i(value: Any?, completion: Any?): Any? {
        return (m(value, completion as y4.d_2<*>) as RefundCoroutine).r(Unit)
    }

    override fun m(value: Any?, completion: y4.d_2<*>): y4.d_2<Unit> {
        return RefundCoroutine(
            this.memberOrders, this.shopOrders, this.scope, this.context, this.repo,
            this.order, this.reason, this.loading, this.error, completion
        ) as y4.d_2<Unit>
    }

    override fun r(result: Any?): Any? {
        // The reason is passed through unchanged, with no length or emptiness check here.
        val async = this.repo.callWww(
            MallOrderRefundCall(
                this.repo,
                this.order.orderId,
                this.reason,
                null
            )
        ) as o4.a_2<*>
        if (async.b() == 200) {
            ShopComposables.showToast(this.context, "退货申请已提交")
            loadOrders(this.scope, this.repo, this.memberOrders, this.shopOrders, this.loading, this.error)
        } else {
            var message = async.d()
            // If Q4.p_2.W accepts the returned d() text, the fixed failure text replaces it, so
            // the toast shows either the server text or this fallback.
            if (Q4.p_2.W(message)) message = "提交失败"
            ShopComposables.showToast(this.context, message)
        }
        return Unit
    }
}
