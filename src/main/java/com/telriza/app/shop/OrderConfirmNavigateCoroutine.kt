/*
 * Starts payment for the new order over channel ch, then stores its id in ShopState and shows the
 * order detail page above the goods list.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions

/** 在线支付：立即唤起支付，再导航到订单详情。 */
internal suspend fun OrderConfirmNavigateCoroutine(ctx: Context, repo: LuopanRepository, od: MallOrderCreateResp, ch: String, nav: NavigationActions) {
    startPayment(ctx, repo, od.orderId, ch)
    ShopState.orderId = od.orderId
    nav.popTo(AppPage.GOODS_LIST)
    nav.push(AppPage.SHOP_ORDER_DETAIL)
}
