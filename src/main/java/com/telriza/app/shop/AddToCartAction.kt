/*
 * Adds the chosen SKU and quantity to the cart under the current ShopState category id, then
 * reports the outcome in a toast.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.CartItemRequest
import com.telriza.app.luopanapi.LuopanRepository

/** Add to cart 确定增加 action。 */
class AddToCartAction(
    private val mallRepo: LuopanRepository,
    private val skuId: Int,
    private val num: Int,
    private val ctx: Context,
) {
    suspend operator fun invoke() {
        var r = mallRepo.callWwwFallback(CartItemRequest(mallRepo, hid = ShopState.getCatIdOrDefault(), modelId = skuId, num = num, spec = null))
        // A non-200 result shows the server's message, or a generic failure text when that message
        // is blank.
        val msg = if (r.code == 200) {
            "已加入购物车"
        } else if (r.message().isBlank()) {
            "加入失败"
        } else {
            r.message()
        }
        ctx.showToast(msg)
    }
}
