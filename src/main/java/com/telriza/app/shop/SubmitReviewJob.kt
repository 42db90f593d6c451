/*
 * Submits a star rating for ShopSessionState's current order, then reloads the order after a 200
 * reply.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderCommentCoroutine
import kotlinx.coroutines.CoroutineScope

suspend fun SubmitReviewJob(repo: LuopanRepository, star: Int, ctx: Context, scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<Boolean>, detail: MutableState<ReturnOrderDetail?>) {
    val orderId = ShopSessionState.orderId
    // The arguments go in a different order than in the sibling calls, and star is passed through
    // without a range check here.
    val result = repo.callWww(MallOrderCommentCoroutine(orderId, star, null, repo, ""))
    // Other codes toast the server message, or a fixed text when it is blank.
    if (result.code == 200) {
        showToast(ctx, "评价成功")
        loadOrder(scope, repo, loading, error, detail)
    } else {
        showToast(ctx, result.message.ifBlank { "评价失败" })
    }
}
