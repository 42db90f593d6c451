/*
 * States of a xiaosha request; XiaoshaFetch returns Unauthorized, Ok or Error, never Idle.
 */
package com.telriza.app.tianxing

sealed class XiaoshaOutcome {
    object Idle : XiaoshaOutcome()

    /** 未登录 */
    object Unauthorized : XiaoshaOutcome()

    /** 成功 */
    data class Ok(val result: XiaoshaResult) : XiaoshaOutcome()

    /** 失败 */
    data class Error(val msg: String) : XiaoshaOutcome()
}
