/*
 * Sends one cart request for each line of a mall order, in sequence, then shows a single toast.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.CartItemRequest
import com.telriza.app.luopanapi.LuopanRepository

/** Adds every item of the order to the cart, then shows a toast. */
suspend fun addItemsToCartCoroutine(
    order: MallOrder,
    ctx: Context,
    repo: LuopanRepository,
) {
    for (item in order.items) {
        // Results are not inspected, so the toast shows in every case, including an order with no
        // items.
        repo.callWwwFallback(CartItemRequest(repo, item.hid, item.modelId, item.num, null))
    }
    showToast(ctx, "已加入购物车")
}
