/*
 * Suspending invoke returns after Z on servicesReady, which BleGattCallback completes or fails.
 */
package com.telriza.app.rtk.bt

class OpenContinuation2(private val transport: BleTransport) {
    suspend operator fun invoke(): Unit = transport.servicesReady.Z()
}
