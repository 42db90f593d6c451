/*
 * Sends the payee form held in Compose state and acts on the outcome. Name, bank and branch are
 * trimmed, while the ID and card numbers are sent exactly as typed. On success a toast is shown
 * and the screen is popped. On failure the message goes into err, and the form stays open.
 */
package com.telriza.app.dist

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.screens.showToast
import com.telriza.app.ui2.NavigationActions

private class SavePayeeCoroutine(
    private val ctx: Context,
    private val nav: NavigationActions,
    private val name: MutableState<String>,
    private val idCard: MutableState<String>,
    private val bank: MutableState<String>,
    private val branch: MutableState<String>,
    private val card: MutableState<String>,
    private val busy: MutableState<Boolean>,
    private val err: MutableState<String>,
) {
    suspend fun run() {
        val r = distCall {
            it.payeeSave(
                name.value.trim(),
                idCard.value,
                bank.value.trim(),
                branch.value.trim(),
                card.value,
            )
        }
        // This is reset before the branch, so the form is usable again whether or not the save
        // worked. The caller should have set busy before launching run.
        busy.value = false
        if (r.isSuccess) {
            // Sensitive fields are cleared once saved
            idCard.value = ""
            card.value = ""
            ctx.showToast("已保存")
            nav.pop()
        } else {
            // A null or blank server message falls back to a fixed save-failed text, so err is
            // never left empty after a failure.
            err.value = r.errorMessage.orEmpty().ifBlank { "保存失败" }
        }
    }
}
