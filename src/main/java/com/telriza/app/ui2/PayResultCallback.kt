/*
 * Turns a (success, message) callback into a coroutine result by resuming the waiting continuation
 * with the pair.
 */
package com.telriza.app.ui2

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PayResultCallback(
    private val cont: CancellableContinuation<Pair<Boolean, String>>,
) : (Boolean, String) -> Unit {
    override fun invoke(b: Boolean, s: String) {
        // Skips the resume once the continuation is no longer active, whether it was cancelled or
        // already resumed.
        if (cont.isActive) {
            cont.resume(b to s)
        }
    }
}
