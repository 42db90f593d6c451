/*
 * Files a return request with a reason for the current order, then reloads the order detail on
 * success or shows the error message as a toast.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderRefundCoroutine
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SubmitReturnRequest(
    private val repo: LuopanRepository,
    private val reason: String,
    private val ctx: Context,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<Boolean>,
    private val d: MutableState<MallOrderDetail?>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val h = ShopState.orderId
        // The reason is sent as given, so a blank reason is left for the server to accept or
        // reject.
        val s = reason
        val result = repo.callWwwFallback(MallOrderRefundCoroutine(repo, h, s, null))
        if (result.code == 200) {
            showToast(ctx, "退货申请已提交")
            loadOrderDetail(scope, repo, loading, error, d)
        } else {
            // This s shadows the reason copy above and from here on holds the server message.
            val s = result.message; val msg = if (s.isBlank()) "提交失败" else s
            showToast(ctx, msg)
        }
    }
}
