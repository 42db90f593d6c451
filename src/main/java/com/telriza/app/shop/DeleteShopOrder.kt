/*
 * Deletes one mall order on the server, then updates the list in place and shows a toast with the
 * outcome.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderDeleteCoroutine

/** 删除订单 */
suspend fun DeleteShopOrder(repo: LuopanRepository, order: MallOrder, shopOrders: SnapshotStateList<MallOrder>, ctx: Context) {
    val res = repo.callWwwFallback(MallOrderDeleteCoroutine(repo, order.orderId, null))
    // Only code 200 counts as success. The order is then removed from shopOrders locally instead
    // of reloading. A blank server message falls back to a fixed failure text.
    if (res.code == 200) { shopOrders.remove(order); showToast(ctx, "已删除") } else showToast(ctx, if (res.message.isBlank()) "删除失败" else res.message)
}
