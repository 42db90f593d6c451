/*
 * Suspends the caller until the descriptor-write acknowledgement is completed.
 */
package com.telriza.app.rtk.transport

import kotlinx.coroutines.CompletableDeferred

/** 等待通知描述符写入的确认。 */
suspend fun enableNotifyContinuation2(ack: CompletableDeferred<Unit>) {
    ack.await()
}
