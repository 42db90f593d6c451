/*
 * Sends an invoice application for one order through the repository, using the type, title, tax
 * number and email from the entered details, then reports the result by toast and callback.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallInvoiceApplyCoroutine

internal class InvoiceSubmitCoroutine(
    private val repo: LuopanRepository,
    private val order: MallInvoiceOrder,
    private val info: InvoiceInfo,
    private val ctx: Context,
    private val onDone: (Boolean) -> Unit,
    private val submitting: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val r = repo.callWww(
            MallInvoiceApplyCoroutine(
                repo,
                order.orderId,
                info.type,
                info.title,
                info.taxNo,
                info.email,
                null,
            ),
        )
        // Cleared before the result is checked, so the submitting flag resets on every outcome.
        submitting.value = false
        // Only code 200 counts as success; the details are then saved and onDone gets true.
        if (r.code == 200) {
            saveInvoiceInfo(ctx, info)
            showToast(ctx, "开票申请已提交")
            onDone(true)
        } else {
            // Failure never calls onDone; it shows the server message, or a default text if blank.
            showToast(ctx, r.message.ifBlank { "提交失败" })
        }
    }
}
