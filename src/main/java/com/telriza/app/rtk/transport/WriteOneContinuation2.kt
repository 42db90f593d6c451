/*
 * Suspends for the write acknowledgement. The result is true only on GATT_SUCCESS.
 */
package com.telriza.app.rtk.transport

import kotlinx.coroutines.CompletableDeferred

/** 等待一次特征写入的确认结果。 */
suspend fun writeOneContinuation2(ack: CompletableDeferred<Boolean>): Boolean {
    return ack.await()
}
