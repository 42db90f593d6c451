/*
 * Submits a share of one record to a phone number. It then clears the submitting flag, closes the
 * picker on success and toasts the outcome.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyShareCoroutine

/** 记录页·分享：提交分享；toast 结果；成功后收起分享选择 */
internal suspend fun ShareSurveyJob(repo: LuopanRepository, phone: String, p: Triple<String, String, String>, ctx: Context, shareSubmitting: MutableState<Boolean>, sharePick: MutableState<Boolean>, pendingShare: MutableState<Triple<String, String, String>?>) {
    val r = repo.callWithRetry(SurveyShareCoroutine(repo, phone, p.first, p.second, p.third, null))
    // Reset on both outcomes once the call returns.
    shareSubmitting.value = false
    // On failure the picker and the pending triple stay as they are, so the same share can be sent
    // again.
    if (r.success) { sharePick.value = false; pendingShare.value = null }
    Toast.makeText(ctx, if (r.success) "已分享给 $phone" else (r.error ?: "分享失败"), Toast.LENGTH_SHORT).show()
}
