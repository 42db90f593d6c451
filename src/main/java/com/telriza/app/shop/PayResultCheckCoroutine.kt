/*
 * Confirms payment for Session.orderId by polling order detail, then shows one toast with the
 * outcome. It calls refreshMember only on success, and in every case clears the checking flag and
 * pops the screen.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderDetailContinuation
import com.telriza.app.screens.NavActions
import kotlinx.coroutines.delay

// Polls the order up to 5 times, 1.5 s apart, until it is reported as paid.
internal suspend fun PayResultCheckCoroutine(repo: LuopanRepository, ctx: Context, silentIfUnpaid: Boolean, nav: NavActions, checking: MutableState<Boolean>): Unit {
    var paid = false
    var i = 0
    while (i < 5) {
        val r = repo.request(MallOrderDetailContinuation(repo, Session.orderId, null)).data
        if (r != null) {
            val p = r.payStatus
            // Either payStatus 1 or status 10 or above counts as paid. Null data waits and
            // retries.
            if (p == 1 || r.status >= 10) {
                paid = true
                break
            }
        }
        delay(1_500)
        i++
    }
    showToast(ctx, if (paid) "支付成功!" else if (silentIfUnpaid) "未支付,订单已保留在「待付款」" else "暂未查到支付结果,如已扣款稍后下拉刷新订单")
    if (paid) refreshMember(repo)
    checking.value = false
    nav.pop()
}
