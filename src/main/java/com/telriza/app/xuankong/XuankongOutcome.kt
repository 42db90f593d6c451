package com.telriza.app.xuankong

/** 玄空分析的状态与结果：未发起、无坐向、成功、出错、未登录。 */
sealed class XuankongOutcome {
    object Idle : XuankongOutcome()
    object Empty : XuankongOutcome()
    object Unauthorized : XuankongOutcome()
    data class Success(val result: XuankongResult) : XuankongOutcome()
    data class Error(val msg: String) : XuankongOutcome()
}

typealias XuankongResult2 = XuankongOutcome
