/*
 * Callback with two modes chosen by kind: submitting an invoice for a mall order, or saving a
 * note. The invoice mode uses state as a busy flag, so a second tap while a request runs is
 * dropped, and it reports the outcome with a toast.
 */
package com.telriza.app.shop

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.NoteTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 为 0：提交发票（提交中不重复提交）；否则清空状态并保存备注。
private class InvoiceCallbacks(private val scope: CoroutineScope, private val state: MutableState<Any?>, private val repo: LuopanRepository, private val order: Any?, private val context: Any?, private val onDone: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val info = arg as InvoiceInfo
            // The flag is set before launching, so a tap that arrives while the request runs sees
            // true and does nothing.
            if (!(state.value as Boolean)) {
                state.value = true
                scope.launch {
                    val msg = repo.submitMallInvoice(order as MallInvoiceOrder, info)
                    // Cleared before the result is handled, so a failure also allows another
                    // attempt.
                    state.value = false
                    msg.onSuccess { ok -> Toast.makeText(context as Context, ok ?: "发票已开具", Toast.LENGTH_LONG).show(); (onDone as (Boolean) -> Unit)(true) }
                        .onFailure { e -> Toast.makeText(context as Context, "开票失败：${e.message ?: "请稍后重试"}", Toast.LENGTH_LONG).show() }
                }
            }
            Unit
        }
        else -> {
            val newNote = arg as String
            state.value = null
            scope.launch { SaveNoteAction(repo, order as NoteTarget, newNote, context as MutableIntState, onDone as MutableState<Any?>) }
            Unit
        }
    }
}
