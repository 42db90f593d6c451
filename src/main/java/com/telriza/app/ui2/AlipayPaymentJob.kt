/*
 * Starts an Alipay payment for an order string through PayTask.payV2 and returns the SDK's result
 * map.
 */
package com.telriza.app.ui2

import android.app.Activity
import com.alipay.sdk.app.PayTask

suspend fun alipayPaymentJob(
    act: Activity,
    orderString: String,
): Map<String, String> = PayTask(act).payV2(orderString, true)
