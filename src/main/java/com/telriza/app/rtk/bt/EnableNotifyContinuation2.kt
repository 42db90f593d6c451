package com.telriza.app.rtk.bt

import S4.p_2

/**
 * [BleTransport] 的 enableNotify 中挂起等待 ack。
 */
class EnableNotifyContinuation2(private val ack: p_2<Unit>) {
    /**
     * Unit result: success and failure of the write look the same.
     */
    suspend operator fun invoke(): Unit = ack.Z()
}
