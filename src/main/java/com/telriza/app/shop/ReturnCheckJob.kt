/*
 * Starts payment for o's order id with ch; only when startPayment returns true does it reload the
 * order into the caller's states, and on false nothing else happens here.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope

suspend fun ReturnCheckJob(ctx: Context, repo: LuopanRepository, o: ReturnOrderDetail, ch: String, scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<Boolean>, detail: MutableState<ReturnOrderDetail?>) {
    if (startPayment(ctx, repo, o.orderId, ch)) loadOrder(scope, repo, loading, error, detail)
}
