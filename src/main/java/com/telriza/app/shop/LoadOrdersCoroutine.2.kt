/*
 * Fetches the orders open for invoicing and, when the list is non-empty, stores it and switches
 * the screen mode to "pick".
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallInvoiceOrdersCoroutine

internal class LoadOrdersCoroutine(
    private val repo: LuopanRepository,
    private val ctx: Context,
    private val pickingOrders: MutableState<Boolean>,
    private val orders: MutableState<List<MallInvoiceOrder>>,
    private val mode: MutableState<String>,
) {
    suspend operator fun invoke() {
        val r = repo.callWww(MallInvoiceOrdersCoroutine(repo, null))
        // Cleared before any check, so the loading flag resets on every outcome.
        pickingOrders.value = false
        val list = r.data?.list.orEmpty()
        // A non-200 code or an empty list (null data counts as empty) only shows a toast, leaving
        // orders and mode unchanged.
        if (r.code != 200) {
            showToast(ctx, "加载失败,请重试")
        } else if (list.isEmpty()) {
            showToast(ctx, "暂无可开票的订单(需已支付且未申请过)")
        } else {
            orders.value = list
            mode.value = "pick"
        }
    }
}
