/*
 * Refreshes the membership-order and mall-order lists, with the loading flag set around the two
 * calls, which run one after another. The error flag is raised only when neither call returns code
 * 200.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderListCall
import com.telriza.app.luopanapi.MembershipOrdersSuspend
import com.telriza.app.member.MembershipOrder
import com.telriza.app.member.MembershipOrders

private suspend fun reloadOrders(
    repo: LuopanRepository,
    memberOrders: SnapshotStateList<MembershipOrder>,
    shopOrders: SnapshotStateList<MallOrder>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
) {
    loadingState.value = true
    errorState.value = false
    val memberRes = repo.callWithRetry(MembershipOrdersSuspend(repo, null))
    val shopRes = repo.callWww(MallOrderListCall(1, 50, repo, "all"))
    // One success is enough to replace both lists. A response whose data is not the expected type
    // leaves its list cleared and empty.
    if (memberRes.code == 200 || shopRes.code == 200) {
        memberOrders.clear()
        memberOrders.addAll((memberRes.data as? MembershipOrders)?.orders.orEmpty())
        shopOrders.clear()
        shopOrders.addAll((shopRes.data as? MallOrderListData)?.list.orEmpty())
    } else errorState.value = true
    loadingState.value = false
}
