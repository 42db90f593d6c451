/*
 * A load ends in one of three outcomes: a board, an error text, or sign-in required.
 */
package com.telriza.app.tianxi

/**
 * 流年天喜/红鸾数据的加载结果。
 */
sealed class TianxiResult {
    data class Ok(val board: TianxiBoard) : TianxiResult()
    data class Error(val msg: String) : TianxiResult()
    object UnauthorizedResult : TianxiResult()
}
