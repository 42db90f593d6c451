/*
 * Carries the label, result and three object slots used to resume NtripClient.connect.
 */
package com.telriza.app.rtk.ntrip;

import C4.c_2;
import C4.e_2;

@e_2(c = "com.telriza.app.rtk.ntrip.NtripClient", f = "NtripClient.kt", l = {241, 65}, m = "connect")
public final class ConnectContinuation extends c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final /* synthetic */ NtripClient this$0;

    public ConnectContinuation(NtripClient ntripClient, c_2 continuation) {
        super(continuation);
        this.this$0 = ntripClient;
    }

    @Override
    public final Object r(Object obj) {
        // Stores the value, sets label's sign bit while keeping its lower bits, then re-enters
        // connect with a null first argument and this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.connect(null, this);
    }
}
