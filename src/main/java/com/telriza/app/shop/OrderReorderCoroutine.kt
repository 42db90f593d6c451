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
    /** Adds every item of the order to the cart, then shows "已加入购物车", or "加入失败" when nothing was added. */
    suspend fun run() {
        // A missing detail or missing items adds nothing.
        val d = detail.value ?: run {
            ShopComposables.showToast(ctx, "加入失败")
            return
        }
        val items = d.items ?: run {
            ShopComposables.showToast(ctx, "加入失败")
            return
        }
        // Items are added one after another; they count as added once any call succeeds.
        var added = false
        for (item in items) {
            if (repo.callWww(MallCartAddCoroutine(repo, item.hid, item.modelId, item.num)).code == 200) added = true
        }
        ShopComposables.showToast(ctx, if (added) "已加入购物车" else "加入失败")
    }
}
