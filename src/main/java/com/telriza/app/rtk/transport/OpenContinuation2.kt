/*
 * Suspends until discovery finishes and rethrows the IOException from a failed discovery or
 * connection.
 */
package com.telriza.app.rtk.transport

/** 等待服务发现完成。 */
suspend fun openContinuation2(transport: BleTransport) {
    transport.servicesReady.await()
}
