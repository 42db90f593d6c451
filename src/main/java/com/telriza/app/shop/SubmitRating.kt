/*
 * Submits a star rating for one order. On success it shows a toast and reloads both order lists.
 * On failure it shows the server message, or a fixed fallback if that message is blank.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderCommentCoroutine
import com.telriza.app.member.MemberOrder
import kotlinx.coroutines.CoroutineScope

/** 提交评价 */
suspend fun SubmitRating(repo: LuopanRepository, order: MallOrder, star: Int, ctx: Context, scope: CoroutineScope, memberOrders: SnapshotStateList<MemberOrder>, shopOrders: SnapshotStateList<MallOrder>, loading: MutableState<Boolean>, error: MutableState<Boolean>) {
    // Unlike the other order calls, MallOrderCommentCoroutine takes orderId and star first and
    // repo fourth. Its last argument is an empty string.
    val res = repo.callWwwFallback(MallOrderCommentCoroutine(order.orderId, star, null, repo, ""))
    if (res.code == 200) { showToast(ctx, "评价成功"); loadOrders(scope, repo, memberOrders, shopOrders, loading, error) } else showToast(ctx, if (res.message.isBlank()) "评价失败" else res.message)
}
