package com.telriza.app.shop

import android.app.Activity
import com.alipay.sdk.app.PayTask

/** 在协程中调用支付宝 PayTask 发起支付，返回支付结果。 */
internal suspend fun shopNativePayCoroutine(act: Activity, orderString: String): Map<String, String> =
    PayTask(act).payV2(orderString, true)
