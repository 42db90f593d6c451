/*
 * Callers read bytes through getIncoming, send bytes through write and end the link with close.
 * open and write take a continuation argument and return Object rather than a plain result.
 */
package com.telriza.app.rtk.transport;

import com.telriza.app.dianji.DisconnectHandler;

import java.io.IOException;

/**
 * Contract for a link to the RTK receiver: an incoming byte flow plus a write function.
 */
public interface Transport {
    /**
     * Which link type this is (SPP / BLE / USB).
     *
     * @return the transport's [TransportType].
     */
    TransportType getType();

    /**
     * Opens the link.
     *
     * @param continuation the continuation for the async result.
     */
    Object open(C4.c_2 continuation);

    /**
     * Stream of incoming byte chunks.
     */
    X4.c_2<byte[]> getIncoming();

    /**
     * BaseTransport supplies defaults for these five getters: empty string, null, 0, -1 and 0.
     */
    String getAddress();

    String getDeviceName();

    int getMtu();

    long getTimeoutMillis();

    long getTimestamp();

    /**
     * Sends bytes to the device.
     *
     * @param bytes the payload to be sent.
     * @param continuation the continuation for the async operation.
     */
    Object write(byte[] bytes, A4.d_2<? super w4.q_2> continuation) throws IOException;

    /**
     * Callback register for disconnects (never fired for user-initiated close).
     *
     * @param onDisconnected the callback to invoke on disconnect.
     */
    void setOnDisconnected(DisconnectHandler onDisconnected);

    /**
     * Closes the connection and releases the underlying resources.
     */
    void close();
}
