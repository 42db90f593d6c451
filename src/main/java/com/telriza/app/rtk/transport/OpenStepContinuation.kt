/*
 * Runs the transport's drainQueue as one suspending step.
 */
package com.telriza.app.rtk.transport

suspend fun openStepContinuation(transport: BleTransport) {
    transport.drainQueue()
}
