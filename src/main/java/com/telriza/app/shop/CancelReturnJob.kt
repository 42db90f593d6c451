/*
 * Cancels the return request for ShopSessionState's current order id and, on success, reloads the
 * order into the caller's loading, error and detail states.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderRefundCancelCall
import kotlinx.coroutines.CoroutineScope

suspend fun CancelReturnJob(repo: LuopanRepository, ctx: Context, scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<Boolean>, detail: MutableState<ReturnOrderDetail?>) {
    val result = repo.callWww(MallOrderRefundCancelCall(repo, ShopSessionState.orderId, null))
    // Only code 200 succeeds; otherwise the toast shows the server message, or a fixed text when
    // it is blank.
    if (result.code == 200) {
        showToast(ctx, "已取消退货")
        loadOrder(scope, repo, loading, error, detail)
    } else showToast(ctx, result.message.ifBlank { "取消失败" })
}
