/*
 * Sends the triple to a phone number through SurveyShareCall with retry, clears shareSubmitting,
 * resets sharePick and pendingShare on success, and toasts the outcome.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyShareCall

internal suspend fun ShareProjectToPhone(context: Context, phone: String, p: Triple<String, String, String>, shareSubmitting: MutableState<Boolean>, sharePick: MutableState<Boolean>, pendingShare: MutableState<Triple<String, String, String>?>, repo: LuopanRepository) {
    val r = repo.callWithRetry(
        SurveyShareCall(
            repo,
            phone,
            p.first,
            p.second,
            p.third
        )
    )
    // This is cleared after success and failure alike.
    shareSubmitting.value = false
    // On failure sharePick and pendingShare keep their values, so the same triple stays pending.
    if (r.isSuccess) {
        sharePick.value = false
        pendingShare.value = null
    }
    // On success the toast names the phone; otherwise it shows the server message or a fixed
    // fallback.
    Toast.makeText(context, if (r.isSuccess) "已分享给 $phone" else (r.message ?: "分享失败"), Toast.LENGTH_SHORT).show()
}
