package com.telriza.app.wechat

import android.content.Context
import android.widget.Toast

/**
 * WeChat sign-in as the login screen starts it: the SDK login of [WeChat], whose code the server
 * exchanges. Only a finished login or a first login that needs a phone binding reaches the
 * caller; a failure is shown as a toast and the screen stays as it is.
 */
object WeChatAuth {
    fun startLogin(context: Context, onResult: (WeChatLoginResult) -> Unit) {
        WeChat.initApi(context)
        WeChat.startLogin { r ->
            when (r) {
                is AuthResult.Success -> onResult(WeChatLoginResult.Success)
                is AuthResult.NeedBind -> onResult(WeChatLoginResult.NeedBind(r.wxTicket, r.nickName, r.headImg))
                is AuthResult.Err -> if (!r.cancelled) Toast.makeText(context, r.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
