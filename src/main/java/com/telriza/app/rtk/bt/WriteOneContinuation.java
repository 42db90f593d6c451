/*
 * Resumption frame for BleTransport.writeChunk, keeping one saved object slot, the resume label
 * and the last result.
 */
package com.telriza.app.rtk.bt;

import A4.ContinuationImpl;
import A4.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.rtk.bt.BleTransport", f = "BleTransport.kt", l = 345, m = "writeOne")
public final class WriteOneContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;

    final BleTransport this$0;

    public WriteOneContinuation(BleTransport bleTransport, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bleTransport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        BleTransport.Companion bleTransportCompanion = BleTransport.Companion;
        // All three ordinary parameters are null, so a resumed writeChunk works only from this
        // object and its single saved slot.
        return this.this$0.writeChunk(null, null, null, this);
    }
}
