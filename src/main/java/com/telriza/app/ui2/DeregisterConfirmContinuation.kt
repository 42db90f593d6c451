/*
 * Submits the deregistration code through repo.lookupInfo and clears busy before branching, so
 * both outcomes leave the UI idle. It then shows the returned message, or a fallback when that
 * message is blank. onLoggedOut runs only on success.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository

suspend fun deregisterConfirm(
    repo: LuopanRepository,
    onLoggedOut: () -> Unit,
    code: MutableState<String>,
    busy: MutableState<Boolean>,
    ctx: Context,
) {
    val r = repo.lookupInfo(code.value)
    busy.value = false
    if (r.isSuccess) {
        Toast.makeText(
            ctx,
            r.message
                .ifBlank { "注销申请已提交，15天内重新登录可撤销" },
            Toast.LENGTH_LONG
        ).show()
        onLoggedOut()
    } else {
        Toast.makeText(ctx, r.message.ifBlank { "提交失败，请稍后再试" }, Toast.LENGTH_SHORT)
            .show()
    }
}
