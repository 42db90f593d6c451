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
    var added = false
    val detail = detailState.value
    if (detail != null) {
        val items = detail.items
        if (items != null) {
            // Requests run one after another; the items count as added once any request succeeds.
            items.forEach { item ->
                val r = repo.callWwwFallback(
                    CartItemRequest(
                        repo,
                        hid = item.hid,
                        modelId = item.modelId,
                        num = item.num
                    )
                )
                if (r.code == 200) added = true
            }
        }
    }
    showToast(context, if (added) "已加入购物车" else "加入失败")
}
