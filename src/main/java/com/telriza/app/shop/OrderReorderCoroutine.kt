package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallCartAddCoroutine

/**
 * Body of the `reorder` coroutine launched by OrderDetailScreen.
 */
internal class OrderReorderCoroutine(
    private val ctx: Context,
    private val repo: LuopanRepository,
    private val detail: MutableState<MallOrderDetail?>,
) {
    /** Adds every item of the order to the cart, then shows "已加入购物车" (also when there is nothing to add). */
    suspend fun run() {
        // A missing detail or missing items still ends in the same toast, with nothing added.
        val d = detail.value ?: run {
            ShopComposables.showToast(ctx, "已加入购物车")
            return
        }
        val items = d.items ?: run {
            ShopComposables.showToast(ctx, "已加入购物车")
            return
        }
        // Items are added one after another, and each call's result is ignored. The toast shows
        // even if some adds fail.
        for (item in items) {
            repo.callWww(MallCartAddCoroutine(repo, item.hid, item.modelId, item.num))
        }
        ShopComposables.showToast(ctx, "已加入购物车")
    }
}
