/*
 * Starts an Alipay payment for a signed order string and returns the SDK's result map.
 */
package com.telriza.app.shop

import android.app.Activity
import com.alipay.sdk.app.PayTask

object AlipayOrderTask {

    suspend fun pay(act: Activity, orderString: String): Map<String, String> {
        return PayTask(act).payV2(orderString, true)
    }
}
