/*
 * Adds the SKU to the cart, finds the matching cart entry, stores its ID in ShopSessionState and
 * opens the order confirm page; any failure shows a toast and stops.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId

/** 立即购买：加入购物车后查找该商品该规格的购物车 ID，跳转订单确认页 */
suspend fun buyNow(
    mallRepo: LuopanRepository,
    skuId: Int,
    num: Int,
    ctx: Context,
    nav: NavActions,
) {
    val hid = ShopSessionState.productId
    val add = mallRepo.mallCartAdd(hid, skuId, num)
    // Any code other than 200 aborts, with a fallback message if the server's is blank.
    if (add.code != 200) {
        showToast(ctx, add.message.ifBlank { "操作失败" })
        return
    }
    val cids =
        mallRepo.mallCartList().payload?.list?.firstOrNull {
            it.hid == ShopSessionState.productId && it.modelId == skuId
        }?.cartId ?: return showToast(ctx, "操作失败")
    ShopSessionState.orderCartIds = cids.toString()
    // Cleared before navigating so no earlier address carries into this order.
    ShopSessionState.pickedAddressId = 0
    nav.router.push(PageId.SHOP_ORDER_CONFIRM)
}
