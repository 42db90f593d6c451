/*
 * Submits no and company as return shipping for ShopSessionState's current order id, reloading the
 * order after a 200 reply.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderReturnShip
import kotlinx.coroutines.CoroutineScope

suspend fun SubmitReturnShippingJob(repo: LuopanRepository, no: String, company: String, ctx: Context, scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<Boolean>, detail: MutableState<ReturnOrderDetail?>) {
    val result = repo.callWww(MallOrderReturnShip(repo, ShopSessionState.orderId, no, company, null))
    // Other codes toast the server message, or a fixed text if it is blank, and skip the reload.
    if (result.code == 200) {
        showToast(ctx, "退货物流已提交")
        loadOrder(scope, repo, loading, error, detail)
    } else showToast(ctx, result.message.ifBlank { "提交失败" })
}
