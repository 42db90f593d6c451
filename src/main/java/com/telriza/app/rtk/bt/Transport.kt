package com.telriza.app.rtk.bt

import kotlinx.coroutines.flow.Flow

/**
 * 蓝牙连接的帧收发抽象。
 */
interface Transport {
    /** 对端名称。 */
    val name: String

    /** 对端地址。 */
    val address: String?

    /**
     * The interface fixes neither the time unit nor the clock for these times.
     */
    val connectTime: Long

    /**
     * This value is supplied by the implementation, like the connect time.
     */
    val lastActiveTime: Long

    /** 收到的数据帧流。 */
    val incomingData: Flow<ByteArray>

    fun setListener(onDisconnected: () -> Unit)

    /** 打开对端连接。 */
    suspend fun open()

    /** 发送一帧。 */
    suspend fun write(bytes: ByteArray)

    /** 关闭底层连接。 */
    fun close()
}
