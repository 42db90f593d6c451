/*
 * Asks the repository, with retries, to delete one membership order by its id, then tells the user
 * the result with a toast.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MembershipOrderDeleteContinuation
import com.telriza.app.member.MembershipOrder
import E0.s_2

internal suspend fun deleteMemberOrder(repo:LuopanRepository, o: MembershipOrder, memberOrders: s_2<MembershipOrder>, ctx: Context) {
    val orderid=o.orderId
    val io=repo.callWithRetry(MembershipOrderDeleteContinuation(repo,orderid,null))
    // Only code 200 removes the order from memberOrders; otherwise the order stays and a blank
    // server message falls back to a default text.
    if (io.code == 200) { memberOrders.remove(o); showToast(ctx, "已删除") }
    else showToast(ctx, io.message.ifBlank { "删除失败" })
}
