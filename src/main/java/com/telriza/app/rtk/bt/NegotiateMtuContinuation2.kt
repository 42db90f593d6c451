package com.telriza.app.rtk.bt

import S4.p_2

/**
 * Suspending invoke returns the Int that Z gives for the stored ack.
 */
class NegotiateMtuContinuation2(private val ack: p_2<Int>) {
    suspend operator fun invoke(): Int = ack.Z()
}
