/*
 * Sends a prepared share payload to a phone number, then updates the UI state. The submitting flag
 * is cleared once the call returns. Only a successful share closes the picker and drops the
 * pending payload. A Toast reports the outcome either way.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyShareCall
import androidx.compose.runtime.MutableState

/**
 * 将待分享的 survey（名称/类型/json）分享给指定手机号，结束后以 Toast 提示结果。
 */
internal class ShareSurveyTask(
    private val repo: LuopanRepository,
    private val phone: String,
    private val p: Triple<String, String, String>,
    private val ctx: Context,
    private val shareSubmittingDelegate: MutableState<Boolean>,
    private val sharePickDelegate: MutableState<Boolean>,
    private val pendingShareDelegate: MutableState<Triple<String, String, String>?>,
) {
    suspend fun run() {
        // The destructuring order must match the Triple built by PrepareShareTask.
        val (name, type, json) = p
        val r = repo.callWithRetry {
            com.telriza.app.luopanapi.SurveyShareCall(phone, name, type, json)()
        }
        shareSubmittingDelegate.value = false
        // On failure, the picker and the pending payload are left as they were.
        if (r.isSuccess) {
            sharePickDelegate.value = false
            pendingShareDelegate.value = null
        }
        Toast.makeText(
            ctx,
            if (r.isSuccess) "已分享给 $phone" else (r.message ?: "分享失败"),
            Toast.LENGTH_SHORT,
        ).show()
    }
}
