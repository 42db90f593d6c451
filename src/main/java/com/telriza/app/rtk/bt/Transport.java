package com.telriza.app.rtk.bt;

import com.telriza.app.dianji.MultiActionLambda;

import java.io.IOException;

import u4.Unit;

import y4.Continuation;

/**
 * 蓝牙连接的帧收发抽象。
 */
public interface Transport {
    /** 对端名称。 */
    String getName();

    /** 对端地址。 */
    String getAddress();

    /**
     * The interface fixes neither the time unit nor the clock for these times.
     */
    long getConnectTime();

    /**
     * This value is supplied by the implementation, like the connect time.
     */
    long getLastActiveTime();

    /** 收到的数据帧流。 */
    V4.c_2<byte[]> getIncomingData();

    void setListener(MultiActionLambda listener);

    /** 打开对端连接。 */
    Object open(A4.ContinuationImpl completion);

    /** 发送一帧。 */
    Object write(byte[] data, Continuation<? super Unit> completion) throws IOException;

    /** 关闭底层连接。 */
    void close();
}
