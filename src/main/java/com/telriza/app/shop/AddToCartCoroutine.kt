/*
 * Adds every item of the loaded order detail back to the cart, sending one request per item in
 * sequence.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CartItemRequest
import com.telriza.app.luopanapi.LuopanRepository

suspend fun addAllToCart(
    context: Context,
    repo: LuopanRepository,
    detailState: MutableState<MallOrderDetail?>
) {
    val detail = detailState.value
    if (detail != null) {
        val items = detail.items
        if (items != null) {
            // Requests run one after another, and their results are not checked.
            items.forEach { item ->
                repo.callWwwFallback(
                    CartItemRequest(
                        repo,
                        hid = item.hid,
                        modelId = item.modelId,
                        num = item.num
                    )
                )
            }
        }
    }
    // The toast appears even when the detail or its items are null, or when requests failed.
    showToast(context, "已加入购物车")
}
