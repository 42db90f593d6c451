/*
 * Turns a chosen channel string into background work by starting ReturnCheckJob on a coroutine
 * scope.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds everything the job needs, including the invoice result, tip and page states it receives.
 */
internal class SubmitChannelAction(
    private val scope: CoroutineScope,
    private val isSubmitting: MutableState<Boolean>,
    private val context: Context,
    private val apiService: LuopanRepository,
    private val repository: MallOrderDetail,
    private val invoiceDataState: MutableState<MallInvoiceResult?>,
    private val tipState: MutableState<MallTipSetting?>,
    private val pageState: MutableState<MallInvoicePage>,
) : (String) -> Unit {
    /**
     * Returns at once; the job is built inside the launched coroutine with the channel passed as
     * ch.
     */
    override fun invoke(ch: String) {
        isSubmitting.value = false
        scope.launch {
            ReturnCheckJob(context, apiService, repository, ch, scope, invoiceDataState, tipState, pageState)
        }
    }
}
