/*
 * Adapts a (Boolean, String) callback so it resumes a suspended coroutine with the pair.
 */
package com.telriza.app.shop

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ResultCallback(private val cont: CancellableContinuation<Pair<Boolean, String>>) : (Boolean, String) -> Unit {
    override fun invoke(ok: Boolean, msg: String) {
        // Skips resuming after cancellation or an earlier call.
        if (cont.isActive) cont.resume(Pair(ok, msg))
    }
}
