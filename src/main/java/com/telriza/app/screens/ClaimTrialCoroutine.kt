/*
 * Claims the membership trial through the repository's retrying call and reports the outcome with
 * a toast. Only a 200 response that carries data updates both the passed status state and
 * MembershipManager; a 409 or any other failure shows the server message, or a fixed fallback when
 * that message is blank.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.member.MembershipManager
import com.telriza.app.member.MembershipStatus

suspend fun claimTrial(
    ctx: Context,
    repo: LuopanRepository,
    status: MutableState<MembershipStatus?>,
    busy: MutableState<Boolean>,
) {
    try {
        val result = repo.callWithRetry { LuopanServices.api.claimMembershipTrial() }
        val claimed = result.data
        if (result.code == 200 && claimed != null) {
            status.value = claimed
            MembershipManager.updateStatus(claimed)
            ctx.showToast("已领取 7 天 VIP 体验")
        } else if (result.code == 409) {
            ctx.showToast(result.message.ifBlank { "体验已领取过 / 已是会员" })
        } else {
            ctx.showToast(result.message.ifBlank { "领取失败" })
        }
    } finally {
        // Runs even if the call throws, so the caller's busy flag is always released; the caller
        // is expected to set it to true before launching.
        busy.value = false
    }
}
