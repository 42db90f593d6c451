/*
 * Sends one survey payload to a phone number. It then clears the submitting flag and reports the
 * outcome in a short toast.
 */
package com.telriza.app.ui2

import android.widget.Toast
import com.telriza.app.luopanapi.LuopanRepository

// 提交分享；成功则关闭选人弹窗，失败则留在弹窗
internal suspend fun ShareSubmitJob(repo: LuopanRepository, phone: String, p: Triple<String, String, String>,
                           ctx: android.content.Context, shareSubmitting: androidx.compose.runtime.MutableState<Boolean>,
                           sharePick: androidx.compose.runtime.MutableState<Boolean>,
                           pendingShare: androidx.compose.runtime.MutableState<Triple<String, String, String>?>) {
    val r = repo.shareSurvey(phone, p.first, p.second, p.third)
    shareSubmitting.value = false
    // Only a successful share closes the picker and drops the pending payload, so after a failure
    // the user can retry without rebuilding it.
    if (r.isOk()) { sharePick.value = false; pendingShare.value = null }
    Toast.makeText(
        ctx, if (r.isOk()) "已分享给 $phone" else (r.errorMessage() ?: "分享失败"),
        Toast.LENGTH_SHORT,
    ).show()
}
