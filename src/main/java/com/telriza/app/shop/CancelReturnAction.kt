/*
 * Cancels the return request of the current order as a suspend block and, on success, reloads the
 * order detail through the shared loading, error and detail states.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderRefundCancelCoroutine
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class CancelReturnAction(
    private val repo: LuopanRepository,
    private val ctx: Context,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<Boolean>,
    private val d: MutableState<MallOrderDetail?>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The order id is read from ShopState when the block runs, not captured at construction.
        val h = ShopState.orderId
        val result = repo.callWwwFallback(MallOrderRefundCancelCoroutine(repo, h, null))
        if (result.code == 200) {
            showToast(ctx, "已取消退货")
            loadOrderDetail(scope, repo, loading, error, d)
        } else {
            // A blank server message falls back to a fixed text, so the toast is never empty.
            val s = result.message; val msg = if (s.isBlank()) "取消失败" else s
            showToast(ctx, msg)
        }
    }
}
