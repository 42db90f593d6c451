package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import app.data.ApiResult
import com.telriza.app.member.RedeemResponse

/** Submit the typed code; on failure show the backend `message`, or a default one when it is blank. */
private suspend fun RedeemSubmitCoroutine(
    onRedeem: suspend (String) -> ApiResult<RedeemResponse>,
    onSuccess: (RedeemResponse) -> Unit,
    code: MutableState<String>,
    busy: MutableState<Boolean>,
    err: MutableState<String>,
) {
    val r = onRedeem(code.value)
    // Cleared before branching, so input is re-enabled on both success and failure.
    busy.value = false
    val data = r.data
    if (r.isSuccess && data != null) {
        // The code is cleared before onSuccess runs.
        code.value = ""; onSuccess(data)
    } else {
        err.value = r.message.ifBlank { "兑换失败,请检查兑换码" }
    }
}
