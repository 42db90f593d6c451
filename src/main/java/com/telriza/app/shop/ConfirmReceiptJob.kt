/*
 * Confirms receipt of ShopSessionState's current order id, then reloads the order on success.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderConfirmReceiveCoroutine
import kotlinx.coroutines.CoroutineScope

suspend fun ConfirmReceiptJob(repo: LuopanRepository, ctx: Context, scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<Boolean>, detail: MutableState<ReturnOrderDetail?>) {
    val result = repo.callWww(MallOrderConfirmReceiveCoroutine(repo, ShopSessionState.orderId, null))
    // Any other code toasts the server message, or a fixed text when it is blank, and skips the
    // reload.
    if (result.code == 200) { showToast(ctx, "确认收货成功"); loadOrder(scope, repo, loading, error, detail) }
    else showToast(ctx, result.message.ifBlank { "操作失败" })
}
