/*
 * Launches Alipay payment for a prepared order string and returns the SDK's result.
 */
package com.telriza.app.screens

import android.app.Activity
import com.alipay.sdk.app.PayTask

/** 调起支付宝支付并返回支付结果。 */
internal class PaymentCoroutine(
    private val act: Activity,
    private val orderString: String,
) {
    fun run() = PayTask(act).payV2(orderString, true)
}
