/*
 * Submits the tracking number and carrier of the return shipment for the current order, then
 * reloads the order detail on success or shows the error message as a toast.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderReturnShipCoroutine
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SubmitReturnShipping(
    private val repo: LuopanRepository,
    private val no: String,
    private val company: String,
    private val ctx: Context,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<Boolean>,
    private val d: MutableState<MallOrderDetail?>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The order id comes from ShopState at run time, while the tracking number and carrier
        // were fixed at construction.
        val h = ShopState.orderId
        val s = no
        val s1 = company
        val result = repo.callWwwFallback(MallOrderReturnShipCoroutine(repo, h, s, s1, null))
        // Only code 200 counts as success; any other code leaves the detail states unchanged.
        if (result.code == 200) {
            showToast(ctx, "退货物流已提交")
            loadOrderDetail(scope, repo, loading, error, d)
        } else {
            val s = result.message; val msg = if (s.isBlank()) "提交失败" else s
            showToast(ctx, msg)
        }
    }
}
