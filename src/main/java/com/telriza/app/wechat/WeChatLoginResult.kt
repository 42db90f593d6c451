/*
 * The three outcomes of a WeChat login: success, binding required, or an error message.
 */
package com.telriza.app.wechat

sealed interface WeChatLoginResult {
    object Success : WeChatLoginResult
    data class NeedBind(val wxTicket: String, val nickName: String, val headImg: String) : WeChatLoginResult
    data class Err(val msg: String) : WeChatLoginResult
}
