/*
 * Adapts a two-argument success and message callback so it resumes a suspended coroutine with that
 * pair.
 */
package com.telriza.app.shop

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PayResultCallback(private val cont: CancellableContinuation<Pair<Boolean, String>>) :
    (Boolean, String) -> Unit {
    override fun invoke(s: Boolean, m: String) {
        // A second resume would throw, so later calls are dropped.
        if (cont.isActive) cont.resume(s to m)
    }
}
