/*
 * Claims a trial through the repository with retries. On success, it stores the returned status in
 * the shared state and in MemberGate. Otherwise it toasts the server message or a fallback text.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberGate
import com.telriza.app.member.MemberStatus

private class ClaimTrialCoroutine(
    private val repo: LuopanRepository,
    private val ctx: Context,
    private val status: MutableState<MemberStatus>,
    private val busy: MutableState<Boolean>,
) {
    suspend fun run() {
        try {
            val result = repo.callWithRetry { claimTrial() }
            when {
                // A 200 with a null body fails this check and falls to the generic failure toast.
                result.code == 200 && result.body != null -> {
                    val s = result.body
                    status.value = s
                    MemberGate.save(s)
                    showToast(ctx, "已领取 7 天 VIP 体验")
                }
                result.code == 409 -> showToast(ctx, result.message.ifBlank { "体验已领取过 / 已是会员" })
                else -> showToast(ctx, result.message.ifBlank { "领取失败" })
            }
        } finally {
            // This runs in finally, so the caller's busy flag is reset even when the call throws.
            clearFlag(busy)
        }
    }
}
