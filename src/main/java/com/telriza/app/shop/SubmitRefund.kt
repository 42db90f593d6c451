/*
 * Submits a return request with the user's reason for one order. On success it shows a toast and
 * reloads both order lists through loadOrders, using the shared loading and error states.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderRefundCoroutine
import com.telriza.app.member.MemberOrder
import kotlinx.coroutines.CoroutineScope

/** 申请退货 */
suspend fun SubmitRefund(repo: LuopanRepository, order: MallOrder, reason: String, ctx: Context, scope: CoroutineScope, memberOrders: SnapshotStateList<MemberOrder>, shopOrders: SnapshotStateList<MallOrder>, loading: MutableState<Boolean>, error: MutableState<Boolean>) {
    val res = repo.callWwwFallback(MallOrderRefundCoroutine(repo, order.orderId, reason, null))
    // Only code 200 counts as success. Any other code shows the server message, or a fixed
    // fallback when that message is blank, and triggers no reload.
    if (res.code == 200) { showToast(ctx, "退货申请已提交"); loadOrders(scope, repo, memberOrders, shopOrders, loading, error) } else showToast(ctx, if (res.message.isBlank()) "提交失败" else res.message)
}
