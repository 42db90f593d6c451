/*
 * Deletes the current order and, on success, leaves the screen by popping the navigation
 * controller instead of reloading the detail.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderDeleteCoroutine
import com.telriza.app.ui2.NavigationActions
import kotlinx.coroutines.CoroutineScope

internal class DeleteOrderAction(private val repo: LuopanRepository, private val ctx: Context, private val nav: NavigationActions) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val h = ShopState.orderId
        val result = repo.callWwwFallback(MallOrderDeleteCoroutine(repo, h, null))
        if (result.code == 200) {
            showToast(ctx, "已删除")
            nav.controller.pop()
        } else {
            // The server message is ignored here, so every failure shows the same fixed text.
            showToast(ctx, "删除失败")
        }
    }
}
