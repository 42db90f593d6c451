/*
 * Submits a return request with reason for ShopSessionState's current order id, reloading the
 * order after a 200 reply.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderRefundCall
import kotlinx.coroutines.CoroutineScope

suspend fun SubmitReturnRequestJob(repo: LuopanRepository, reason: String, ctx: Context, scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<Boolean>, detail: MutableState<ReturnOrderDetail?>) {
    val result = repo.callWww(MallOrderRefundCall(repo, ShopSessionState.orderId, reason, null))
    // Other codes toast the server message, or a fixed text when it is blank, without reloading.
    if (result.code == 200) {
        showToast(ctx, "退货申请已提交")
        loadOrder(scope, repo, loading, error, detail)
    } else showToast(ctx, result.message.ifBlank { "提交失败" })
}
