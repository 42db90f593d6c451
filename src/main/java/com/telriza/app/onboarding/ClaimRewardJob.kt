/*
 * Claims the reward, drops the claiming flag, then shows the reward for code 200 or 409, or a
 * toast for any other code.
 */
package com.telriza.app.onboarding

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository

suspend fun claimRewardJob(repo: LuopanRepository, appCtx: Context, claiming: MutableState<Boolean>, showReward: MutableState<Boolean>) {
    val code = claimOnboardReward(repo)
    // The flag is cleared before the branch, so it drops whatever code comes back.
    claiming.value = false
    when (code) {
        200 -> showReward.value = true
        409 -> showReward.value = true
        412 -> Toast.makeText(appCtx, "请先跑通第一个项目,再来领取", Toast.LENGTH_SHORT).show()
        403 -> Toast.makeText(appCtx, "活动未开启", Toast.LENGTH_SHORT).show()
        else -> Toast.makeText(appCtx, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show()
    }
}
