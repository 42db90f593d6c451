/*
 * Finishes a redeem submission by sending the current code to onRedeem. On success with a member
 * it clears the code and hands the member on; otherwise it shows the returned message or a
 * default.
 */
package com.telriza.app.ui2

import com.telriza.app.member.Member
import androidx.compose.runtime.MutableState
import app.data.ApiResult

internal object RedeemSubmitContinuation {
    suspend fun submit(
        onRedeem: suspend (String) -> ApiResult<Member>,
        onSuccess: (Member) -> Unit,
        code: MutableState<String>,
        busy: MutableState<Boolean>,
        err: MutableState<String>,
    ) {
        val r = onRedeem(code.value)
        // busy ends false on both success and failure, but it is not set true here.
        busy.value = false
        val m = r.data
        // A success flag with null data counts as a failure.
        if (r.success && m != null) {
            code.value = ""
            onSuccess(m)
        } else {
            val msg = r.message
            err.value = msg.ifBlank { "兑换失败,请检查兑换码" }
        }
    }
}
