/*
 * Suspending invoke returns the Boolean that Z gives for the stored ack.
 */
package com.telriza.app.rtk.bt

import S4.p_2

class WriteOneContinuation2(private val ack: p_2<Boolean>) {
    suspend operator fun invoke(): Boolean = ack.Z()
}
