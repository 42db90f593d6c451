/*
 * Runs an Alipay order payment on the given activity and returns the SDK's result map.
 */
package com.telriza.app.ui2

import android.app.Activity
import com.alipay.sdk.app.PayTask

/** 支付宝下单支付 */
internal class OrderPayCoroutine(private val act: Activity, private val orderString: String) {
    fun run(): Map<String, String> = PayTask(act).payV2(orderString, true)
}
