/*
 * Posts a star rating for the current order and reloads the order detail on success; a failure
 * shows the server message, or a fixed fallback, as a toast.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderCommentCoroutine
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SubmitReviewAction(
    private val repo: LuopanRepository,
    private val star: Int,
    private val ctx: Context,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<Boolean>,
    private val d: MutableState<MallOrderDetail?>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val h1 = ShopState.orderId
        // The star value is passed on as given, with no range check before the call.
        val i = star
        // This request takes the order id and rating first and the repository fourth, unlike the
        // sibling actions.
        val result = repo.callWwwFallback(MallOrderCommentCoroutine(h1, i, null, repo, ""))
        if (result.code == 200) {
            showToast(ctx, "评价成功")
            loadOrderDetail(scope, repo, loading, error, d)
        } else {
            val s = result.message; val msg = if (s.isBlank()) "评价失败" else s
            showToast(ctx, msg)
        }
    }
}
