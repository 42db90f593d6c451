/*
 * Submits a withdrawal for a fixed cent amount and routes the user by outcome. On success the
 * summary is reloaded and this screen is replaced by the withdrawals list.
 */
package com.telriza.app.dist

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.screens.showToast
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions

private class ApplyWithdrawCoroutine(
    private val ctx: Context,
    private val nav: NavigationActions,
    private val amount: Long,
    private val busy: MutableState<Boolean>,
    private val reload: MutableIntState,
) {
    suspend fun run() {
        val r = distCall { it.withdrawApply(amount) }
        busy.value = false
        if (r.isSuccess) {
            ctx.showToast("已提交，等待审核")
            DistCtx.refreshSummary()
            nav.pop()
            // Popping before pushing leaves the list in place of this screen, not stacked above
            // it.
            nav.push(AppPage.DIST_WITHDRAWS)
        } else {
            ctx.showToast(r.errorMessage.orEmpty().ifBlank { "提交失败" })
            // Incrementing always changes the value that readers of reload see (for example 0
            // becomes 1), even if the same error repeats.
            reload.intValue++
        }
    }
}
