/*
 * Confirms receipt of the order held in ShopState and, on a 200 code, shows a success toast and
 * reloads the order detail through the shared loading, error and detail states.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderConfirmReceiveCoroutine
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ConfirmReceiptAction(
    private val repo: LuopanRepository,
    private val ctx: Context,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<Boolean>,
    private val d: MutableState<MallOrderDetail?>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val h = ShopState.orderId
        val result = repo.callWwwFallback(MallOrderConfirmReceiveCoroutine(repo, h, null))
        if (result.code == 200) {
            showToast(ctx, "确认收货成功")
            loadOrderDetail(scope, repo, loading, error, d)
        } else {
            // Failure leaves the detail untouched and shows the server message, or a fixed text
            // when that message is blank.
            val s = result.message; val msg = if (s.isBlank()) "操作失败" else s
            showToast(ctx, msg)
        }
    }
}
