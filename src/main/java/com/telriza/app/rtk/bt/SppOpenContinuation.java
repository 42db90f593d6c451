/*
 * Resumption frame for SppTransport.open, keeping two saved object slots, the resume label and the
 * last result.
 */
package com.telriza.app.rtk.bt;

import A4.ContinuationImpl;
import A4.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.rtk.bt.SppTransport", f = "SppTransport.kt", l = 64, m = "open")
public final class SppOpenContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;

    final SppTransport this$0;

    public SppOpenContinuation(SppTransport sppTransport, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sppTransport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only this object is passed back, so anything open needs after resuming must already be
        // in its fields.
        return this.this$0.open(this);
    }
}
