/*
 * Adapts a purchase callback into a coroutine result by resuming the suspended caller with the
 * success flag and error text.
 */
package com.telriza.app.screens

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PurchaseResultCallback(
    private val cont: CancellableContinuation<Pair<Boolean, String>>,
) : (Boolean, String) -> Unit {
    override operator fun invoke(success: Boolean, error: String) {
        // The isActive check skips resuming after cancellation or after a first result, so later
        // calls do nothing.
        if (cont.isActive) cont.resume(success to error)
    }
}
