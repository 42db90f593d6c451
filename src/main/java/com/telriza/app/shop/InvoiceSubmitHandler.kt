/*
 * Submits invoice info one request at a time. A call is ignored while submitting is true;
 * otherwise the flag is set and InvoiceSubmitCoroutine is launched with the flag and onSuccess.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InvoiceSubmitHandler(
    val scope: CoroutineScope,
    val submitting: MutableState<Boolean>,
    val api: LuopanRepository,
    val repository: MallInvoiceOrder,
    val context: Context,
    val onSuccess: (Boolean) -> Unit
) : (InvoiceInfo) -> Unit {
    override fun invoke(info: InvoiceInfo) {
        if (submitting.value) {
            return
        }
        // The flag is set before the launch, so a call that arrives before the coroutine starts is
        // already rejected.
        submitting.value = true
        scope.launch { InvoiceSubmitCoroutine(api, repository, info, context, onSuccess, submitting)() }
    }
}
