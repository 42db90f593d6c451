/*
 * Carries the label, result and the int, long and object slots used to resume the static
 * NtripClient.rtcmLoop for the client in this$0.
 */
package com.telriza.app.rtk.ntrip;

import C4.c_2;
import C4.e_2;

@e_2(c = "com.telriza.app.rtk.ntrip.NtripClient", f = "NtripClient.kt", l = 154, m = "rtcmLoop")
public final class RtcmLoopContinuation extends c_2 {
    int I$0;
    int I$1;
    long J$0;
    long J$1;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final /* synthetic */ NtripClient this$0;

    public RtcmLoopContinuation(NtripClient ntripClient, c_2 continuation) {
        super(continuation);
        this.this$0 = ntripClient;
    }

    @Override
    public final Object r(Object obj) {
        // Records the value, sets label's sign bit, and re-enters rtcmLoop with nulls for both
        // middle arguments.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return NtripClient.rtcmLoop(this.this$0, null, null, this);
    }
}
