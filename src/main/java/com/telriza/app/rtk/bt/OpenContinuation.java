/*
 * Resumption frame for BleTransport.open, keeping two saved object slots, the resume label and the
 * last result.
 */
package com.telriza.app.rtk.bt;

import A4.ContinuationImpl;
import A4.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.rtk.bt.BleTransport", f = "BleTransport.kt", l = {162, 175, 176}, m = "open")
public final class OpenContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;

    final BleTransport this$0;

    public OpenContinuation(BleTransport bleTransport, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bleTransport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // open takes no ordinary arguments, so this object is all it is handed on resumption.
        return this.this$0.open(this);
    }
}
