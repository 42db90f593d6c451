/*
 * Reloads the invoice list: raises the loading flag, fetches invoices through the repository's
 * fallback call, stores the result, then clears the flag.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository

class InvoiceReloadCoroutine(
    private val repo: LuopanRepository,
    private val loadingDelegate: MutableState<Boolean>,
    private val invoicesDelegate: MutableState<List<MallInvoice>>,
) {
    suspend fun invokeSuspend() {
        loadingDelegate.value = true
        val response = repo.callWwwFallback { api, auth -> api.mallInvoiceList(auth = auth) }
        val resp = response.data
        // A missing data body or list both yield an empty list.
        val list = resp?.list ?: emptyList()
        invoicesDelegate.value = list
        loadingDelegate.value = false
    }
}
