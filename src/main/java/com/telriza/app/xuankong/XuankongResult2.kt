package com.telriza.app.xuankong

/** 玄空分析的状态与结果：未发起、无坐向、成功、出错、未登录。 */
sealed class XuankongResult2 {
    object Idle : XuankongResult2()
    object Empty : XuankongResult2()
    object Unauthorized : XuankongResult2()
    data class Success(val result: XuankongResult) : XuankongResult2()
    data class Error(val msg: String) : XuankongResult2()
}

typealias XuankongOutcome = XuankongResult2
