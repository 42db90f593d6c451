/*
 * Exchanges a WeChat authorization code through AuthRepository and maps the reply to a
 * WeChatLoginResult for the optional callback.
 */
package com.telriza.app.wechat

import com.telriza.app.auth.AuthRepository

class AuthRespHandler(
    private val code: String,
    private val cb: ((WeChatLoginResult) -> Unit)?
) {
    suspend fun run() {
        val r = AuthRepository().loginWithWechat(code)
        // Failure is checked first, and needBind before isLoggedIn, so a reply with both flags set
        // yields NeedBind.
        val result = when {
            !r.isSuccess() -> WeChatLoginResult.Err(r.message.ifBlank { "微信登录失败" })
            r.data?.needBind == true -> WeChatLoginResult.NeedBind(
                r.data!!.wxTicket, r.data!!.nickName, r.data!!.headImg
            )
            r.data?.isLoggedIn == true -> WeChatLoginResult.Success
            else -> WeChatLoginResult.Err("微信登录返回异常")
        }
        cb?.invoke(result)
    }
}
