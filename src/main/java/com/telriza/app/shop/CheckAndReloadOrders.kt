/*
 * Starts payment for an order through the given channel and reloads both the member and the mall
 * order lists, but only when the payment was started.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberOrder
import kotlinx.coroutines.CoroutineScope

/** 启动支付，成功则刷新列表 */
suspend fun CheckAndReloadOrders(ctx: Context, repo: LuopanRepository, order: MallOrder, channel: String, scope: CoroutineScope, memberOrders: SnapshotStateList<MemberOrder>, shopOrders: SnapshotStateList<MallOrder>, loading: MutableState<Boolean>, error: MutableState<Boolean>) {
    val started = startPayment(ctx, repo, order.orderId, channel)
    // When startPayment returns false, nothing is reloaded and loading and error are left as they
    // are.
    if (started) loadOrders(scope, repo, memberOrders, shopOrders, loading, error)
}
