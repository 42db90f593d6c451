/*
 * When a() runs, hands an AddToCartCoroutine built from the order, context and repository to
 * S4.f_2.b along with the stored scope.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository

internal class LoadOrdersAction(
    private val scope: S4.E_2,
    private val order: MallOrder,
    private val context: Context,
    private val repo: LuopanRepository,
) : I4.a_2<Unit> {
    override fun a(): Unit {
        S4.f_2.b(scope, null, null, AddToCartCoroutine(order, context, repo, null), 3)
        return Unit
    }
}
