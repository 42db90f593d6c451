/*
 * Sends a snapshot of pendingState to project bid with retry, raising savingProj during the call,
 * then toasts either the label or the error text.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository

suspend fun SaveLijiProjectAction(
    repo: LuopanRepository, bid: Long, ctx: Context,
    label: String, savingProj: MutableState<Boolean>, pendingState: MutableState<String>,
) {
    savingProj.value = true
    // The state is read once before the suspend, so edits made while the request runs are not
    // sent.
    val pending = pendingState.value
    val r = repo.callWithRetry { saveProject(bid, SaveProjectRequest(currentState = pending)) }
    savingProj.value = false
    Toast.makeText(ctx, if (r.isSuccess) "已保存到项目 · $label" else (r.errorOrNull ?: "保存失败"), Toast.LENGTH_SHORT).show()
}
