/*
 * Completes a suspended payment wait by resuming the continuation once with the success flag and
 * result text, ignoring calls after cancellation.
 */
package com.telriza.app.ui2

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** 支付结果回调：续体仍活跃时以（成功标志, 结果信息）恢复 */
internal class PurchaseResultCallback(private val cont: CancellableContinuation<Pair<Boolean, String>>) :
    Function2<Boolean, String, Unit> {
    override fun invoke(ok: Boolean, result: String) {
        if (cont.isActive) cont.resume(Pair(ok, result))
    }
}
