/*
 * Runs the transport's writeLoop as a suspending step, then returns Unit.
 */
package com.telriza.app.rtk.bt

class OpenFinalizeContinuation(private val transport: BleTransport) {
    suspend operator fun invoke(): Unit {
        transport.writeLoop()
        return Unit
    }
}
