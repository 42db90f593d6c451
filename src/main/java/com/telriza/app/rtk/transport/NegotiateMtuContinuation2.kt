/*
 * Suspends for the MTU result. A value of 0 means unusable, never a negotiated size.
 */
package com.telriza.app.rtk.transport

import kotlinx.coroutines.CompletableDeferred

/** 等待 MTU 协商结果;失败时为 0。 */
suspend fun negotiateMtuContinuation2(ack: CompletableDeferred<Int>): Int {
    return ack.await()
}
