/*
 * Runs an order-status action for one member order through the repository with retry, passing null
 * as the third argument. Only a 200 code removes the order from the caller's list.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.OrderStatusAction
import com.telriza.app.member.MemberOrder

/** Deletes a member order; on success it is removed from [memberOrders]. */
suspend fun deleteOrderCoroutine(
    repo: LuopanRepository,
    order: MemberOrder,
    memberOrders: MutableList<MemberOrder>,
    ctx: Context,
) {
    val result = repo.callWithRetry(OrderStatusAction(repo, order.id, null))
    if (result.code == 200) {
        memberOrders.remove(order)
        showToast(ctx, "已删除")
    } else {
        // Any non-200 code leaves the list unchanged and shows the server message, or a fixed
        // fallback text when that message is blank.
        showToast(ctx, result.message.ifBlank { "删除失败" })
    }
}
