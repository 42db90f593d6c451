/*
 * Confirms receipt of one order on the server. On success it shows a toast and reloads both the
 * member and the mall order lists through loadOrders with the shared loading and error states.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderConfirmReceiveCoroutine
import com.telriza.app.member.MemberOrder
import kotlinx.coroutines.CoroutineScope

/** 确认收货 */
suspend fun ConfirmReceipt(repo: LuopanRepository, order: MallOrder, ctx: Context, scope: CoroutineScope, memberOrders: SnapshotStateList<MemberOrder>, shopOrders: SnapshotStateList<MallOrder>, loading: MutableState<Boolean>, error: MutableState<Boolean>) {
    val res = repo.callWwwFallback(MallOrderConfirmReceiveCoroutine(repo, order.orderId, null))
    // Only code 200 reloads. On failure the lists stay as they are, and the toast shows the server
    // message, or a fixed fallback text when that message is blank.
    if (res.code == 200) { showToast(ctx, "确认收货成功"); loadOrders(scope, repo, memberOrders, shopOrders, loading, error) } else showToast(ctx, if (res.message.isBlank()) "操作失败" else res.message)
}
