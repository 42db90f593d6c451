/*
 * Writes the order's id to ShopSessionState before pushing the order detail page, so the id is
 * already set when navigation starts.
 */
package com.telriza.app.shop

import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId

internal class OrderDetailAction(
    private val order: MallOrder,
    private val nav: NavActions,
) : I4.a_2<Unit> {
    override fun a(): Unit {
        ShopSessionState.orderId = order.orderId
        nav.push.b(PageId.SHOP_ORDER_DETAIL)
        return Unit
    }
}
