/*
 * Connection contract: openStream, sendPosition with a function and continuation, a byte-array
 * dataChannel, and close.
 */
package com.telriza.app.rtk.ntrip;

import com.telriza.app.rtk.session.PushGgaContinuation;

public interface NtripTransport {
    void close();

    Object openStream(String str, PushGgaContinuation pushGgaContinuation);

    X4.c_2<byte[]> dataChannel();

    Object sendPosition(K4.l_2 function1, C4.c_2 continuation);
}
