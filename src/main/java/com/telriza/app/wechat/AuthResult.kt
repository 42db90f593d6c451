/*
 * Outcome of a WeChat login: success, a ticket and profile needing account binding, or an error
 * with a cancel flag and report reason.
 */
package com.telriza.app.wechat

sealed interface AuthResult {
    object Success : AuthResult
    data class NeedBind(
        val wxTicket: String,
        val nickName: String,
        val headImg: String,
    ) : AuthResult
    data class Err(
        val msg: String,
        val cancelled: Boolean = false,
        // 上报用的详细原因；未给出时与 msg 相同
        val reason: String = msg,
    ) : AuthResult
}
