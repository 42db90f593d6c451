/*
 * Refreshes both the member-order list and the mall-order list in one pass, and sets the shared
 * loading and error flags that the screen observes. The two requests run one after the other: the
 * member list goes through callWithRetry, and the first page of 50 mall orders goes through
 * callWwwFallback.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderListCoroutine
import com.telriza.app.luopanapi.MemberOrderListCoroutine
import com.telriza.app.member.MemberOrder
import com.telriza.app.member.MemberOrderData
import kotlinx.coroutines.CoroutineScope
import result.LuopanResult

/** 重新加载我的订单（会员订单与商城订单）。 */
class MyOrdersReloadAction(
    private val repo: LuopanRepository,
    private val memberOrders: MutableList<MemberOrder>,
    private val shopOrders: MutableList<MallOrder>,
    private val loadingDelegate: MutableState<Boolean>,
    private val errorDelegate: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        loadingDelegate.value = true
        errorDelegate.value = false
        var memberR: LuopanResult<MemberOrderData?> = repo.callWithRetry(MemberOrderListCoroutine(repo, buttonId = null, clipboardText = null))
        var shopR: LuopanResult<MallOrderListData?> = repo.callWwwFallback(MallOrderListCoroutine(1, 50, mallType = null, repo, type = "all"))
        // The error flag is set when either request fails. Only a list whose request returns 200
        // is replaced, and a side whose data or list is null is cleared to empty.
        if (memberR.code != 200 || shopR.code != 200) {
            errorDelegate.value = true
        }
        if (memberR.code == 200) {
            memberOrders.clear()
            memberOrders.addAll(memberR.data?.list ?: emptyList())
        }
        if (shopR.code == 200) {
            shopOrders.clear()
            shopOrders.addAll(shopR.data?.list ?: emptyList())
        }
        loadingDelegate.value = false
    }
}
