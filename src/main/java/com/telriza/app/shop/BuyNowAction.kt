/*
 * Implements buy-now in three steps: it adds the SKU to the cart, reads the cart again to find the
 * cartId of that line, and passes that single id to the order-confirm screen. Any failure stops
 * the flow and shows a toast.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.CartItemRequest
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallCartCoroutine
import com.telriza.app.ui2.AppRoute
import com.telriza.app.ui2.NavigationActions

class BuyNowAction(
    private val mallRepo: LuopanRepository,
    private val skuId: Int,
    private val num: Int,
    private val ctx: Context,
    private val nav: NavigationActions,
) {
    suspend operator fun invoke() {
        val failTip = "操作失败"
        var addR = mallRepo.callWwwFallback(CartItemRequest(mallRepo, hid = ShopState.getCatIdOrDefault(), modelId = skuId, num = num, spec = null))
        if (addR.code != 200) {
            val msg = addR.message()
            ctx.showToast(if (msg.isBlank()) failTip else msg)
            return
        }
        val listR = mallRepo.callWwwFallback(MallCartCoroutine(mallRepo, clipboardText = null))
        // The cart line must match both the category id and the SKU, and the first match is used.
        // A missing cart list or no match ends the flow with the generic failure toast.
        val cartId = listR.data?.list?.firstOrNull { it.hid == ShopState.getCatIdOrDefault() && it.modelId == skuId }?.cartId
        if (cartId == null) {
            ctx.showToast(failTip)
            return
        }
        ShopState.setOrderCartIds(cartId.toString())
        // The picked address is reset to 0 before navigating, so a previously picked address is
        // not carried into this order.
        ShopState.setPickedAddressId(0)
        nav.goTab(AppRoute.SHOP_ORDER_CONFIRM)
    }
}
