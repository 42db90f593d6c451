/*
 * Fetches the orders that can be invoiced, clears the loading flag, then either shows a failure
 * toast or stores the list and switches the mode to "pick".
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository

internal suspend fun loadInvoiceOrders(
    repo: LuopanRepository,
    ctx: Context,
    pickingOrders: androidx.compose.runtime.MutableState<Boolean>,
    orders: androidx.compose.runtime.MutableState<List<MallInvoiceOrder>>,
    mode: androidx.compose.runtime.MutableState<String>,
) {
    val res = repo.callWwwFallback {
        LuopanFactory.retrofit.MallInvoiceOrdersCoroutine(
            token = repo.currentToken,
        )
    }
    pickingOrders.value = false
    // Null data or a null list is treated as empty.
    val list = res.data?.list ?: emptyList()
    // A non-200 code is checked before an empty list; orders and mode change only when both checks
    // pass.
    when {
        res.code != 200 -> ctx.showToast("加载失败,请重试")
        list.isEmpty() -> ctx.showToast("暂无可开票的订单(需已支付且未申请过)")
        else -> { orders.value = list; mode.value = "pick" }
    }
}
