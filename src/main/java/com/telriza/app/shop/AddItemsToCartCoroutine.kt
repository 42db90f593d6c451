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
    var added = false
    for (item in order.items) {
        // The items count as added once any request succeeds.
        if (repo.callWwwFallback(CartItemRequest(repo, item.hid, item.modelId, item.num, null)).code == 200) added = true
    }
    showToast(ctx, if (added) "已加入购物车" else "加入失败")
}
