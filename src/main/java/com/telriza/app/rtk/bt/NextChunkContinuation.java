/*
 * Resumption frame for BleTransport.drainPayload, holding two saved object slots, the resume label
 * and the last result.
 */
package com.telriza.app.rtk.bt;

import A4.ContinuationImpl;
import A4.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.rtk.bt.BleTransport", f = "BleTransport.kt", l = 411, m = "nextChunk")
public final class NextChunkContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;

    final BleTransport this$0;

    public NextChunkContinuation(BleTransport bleTransport, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bleTransport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as
        // they were, so 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        BleTransport.Companion bleTransportCompanion = BleTransport.Companion;
        return this.this$0.drainPayload(this);
    }
}
