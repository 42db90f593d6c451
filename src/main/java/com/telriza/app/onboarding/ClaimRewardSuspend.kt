/*
 * Awaits syncMembership, clears the claiming flag, then turns the returned code into either the
 * reward view or a short toast.
 */
package com.telriza.app.onboarding

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository

/** [OnboardingClaimAction] 的挂起体：领取上手奖励并按返回码提示。 */
internal suspend fun claimRewardSuspend(
    repo: LuopanRepository, appCtx: Context,
    claiming: MutableState<Boolean>, showReward: MutableState<Boolean>,
) {
    val code = syncMembership(repo)
    // Reset before branching, so whatever code comes back, the in-progress state ends.
    claiming.value = false
    when (code) {
        200 -> showReward.value = true
        412 -> Toast.makeText(appCtx, "请先跑通第一个项目,再来领取", Toast.LENGTH_SHORT).show()
        403 -> Toast.makeText(appCtx, "活动未开启", Toast.LENGTH_SHORT).show()
        // 409 opens the reward view, the same as 200.
        409 -> showReward.value = true
        else -> Toast.makeText(appCtx, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show()
    }
}
