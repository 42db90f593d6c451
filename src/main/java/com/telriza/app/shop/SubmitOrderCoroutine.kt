/*
 * Coroutine body that starts payment for the created order on channel ch, records the order as
 * pending and opens its detail page.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import kotlinx.coroutines.CoroutineScope

class SubmitOrderCoroutine(
    private val ctx: Context,
    private val repo: LuopanRepository,
    private val od: MallOrderCreateResponse,
    private val ch: String,
    private val nav: NavActions,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        startPayment(ctx, repo, od.orderId, ch)
        val id = od.orderId
        ShopSelection.setPendingOrderId(id)
        // Returns to the goods list first, so the detail page is pushed on top of it.
        nav.popTo.navigate(PageId.GOODS_LIST)
        nav.push.navigate(PageId.SHOP_ORDER_DETAIL)
    }
}
