/*
 * Click action for an order: it stores the order's id in ShopState first, then pushes the
 * order-detail page onto the navigator.
 */
package com.telriza.app.shop

import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions

/** 订单详情点击 */
@Suppress("UnnecessaryLambdaCreation")
class OrderDetailClick(private val order: MallOrder, private val nav: NavigationActions) : Function0<Unit> {
    override fun invoke() { ShopState.setOrderId(order.orderId); nav.navigator.push(AppPage.SHOP_ORDER_DETAIL) }
}
