/*
 * Confirms a payment by polling the order detail for ShopState's current pay order id. It then
 * shows one toast, refreshes membership if paid, clears the caller's checking flag and pops back.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.NavigationActions
import kotlinx.coroutines.delay

/** Polls the pay order's status up to five times, reports the result and leaves the pay screen. */
private suspend fun FinishCheckCoroutine(
    repo: LuopanRepository, ctx: Context, silentIfUnpaid: Boolean, nav: NavigationActions,
    checking: MutableState<Boolean>
) {
    var paid = false
    for (attempt in 0 until 5) {
        // Read again on every attempt, so the latest pay order id is used.
        val oid = ShopState.payOrderId
        val detail = repo.callWwwFallback { repo.mallOrderDetailCoroutine(oid) }.data
        // A statu of 10 or above counts as paid even while payStatu is 0.
        if (detail != null && (detail.payStatu == 1 || detail.statu >= 10)) {
            paid = true
            break
        }
        // This wait also runs after the fifth miss, so giving up takes 7.5 s in total.
        delay(1500)
    }
    showToast(ctx, if (paid) "支付成功!" else if (silentIfUnpaid) "未支付,订单已保留在「待付款」"
    else "暂未查到支付结果,如已扣款稍后下拉刷新订单")
    if (paid) PaymentScreens.refreshMembership(repo)
    checking.value = false
    nav.navController.popBackStack()
}
