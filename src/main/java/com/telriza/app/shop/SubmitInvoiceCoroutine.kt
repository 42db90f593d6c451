/*
 * Sends one invoice application for an order through repo.callWwwFallback, then reports the
 * outcome with a toast.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository

internal suspend fun submitInvoice(
    repo: LuopanRepository,
    order: MallInvoiceOrder,
    info: InvoiceInfo,
    ctx: Context,
    onDone: (Boolean) -> Unit,
    submitting: androidx.compose.runtime.MutableState<Boolean>,
) {
    val res = repo.callWwwFallback {
        LuopanFactory.retrofit.MallInvoiceApplyContinuation(
            token = repo.currentToken, oid = order.id, type = info.type,
            title = info.title, taxNo = info.taxNo, email = info.email,
        )
    }
    // The flag is cleared before branching, so success and failure both release the submitting
    // state.
    submitting.value = false
    // Only code 200 saves the info and calls onDone(true); a failure never calls onDone.
    if (res.code == 200) {
        saveInvoiceInfo(ctx, info)
        ctx.showToast("开票申请已提交"); onDone(true)
    } else {
        ctx.showToast(res.msg.ifBlank { "提交失败" })
    }
}
