/*
 * Fetches the invoice list through the repository and publishes it into a state.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallInvoiceListCoroutine

/** 从接口拉取发票列表，加载期间置位 [loading]。 */
internal suspend fun loadInvoices(
    repo: LuopanRepository,
    loading: MutableState<Boolean>,
    invoices: MutableState<List<MallInvoice>>
) {
    loading.value = true
    val r = repo.callWww(MallInvoiceListCoroutine(repo))
    // Data of another type or a null list gives an empty list, which clears earlier entries.
    invoices.value = (r.data as? MallInvoiceListResp)?.list.orEmpty()
    loading.value = false
}
