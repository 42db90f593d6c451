/*
 * Starts payment for a given order through a payment channel and reloads the order detail into the
 * shared states when startPayment returns true.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class VerifyAndReloadOrder(
    private val ctx: Context,
    private val repo: LuopanRepository,
    private val o: MallOrderDetail,
    private val ch: String,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<Boolean>,
    private val d: MutableState<MallOrderDetail?>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Unlike the other order actions, the id comes from the passed order rather than
        // ShopState.
        val j = o.orderId
        val ok = startPayment(ctx, repo, j, ch)
        // On a false result nothing is reloaded and this block shows no toast.
        if (ok) {
            loadOrderDetail(scope, repo, loading, error, d)
        }
    }
}
