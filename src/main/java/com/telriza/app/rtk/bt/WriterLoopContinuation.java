/*
 * Resumption frame for the static BleTransport.writeLoop, keeping two saved object slots, the
 * resume label and the last result.
 */
package com.telriza.app.rtk.bt;

import A4.ContinuationImpl;
import A4.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.rtk.bt.BleTransport", f = "BleTransport.kt", l = {317, 318, 321, 325}, m = "writerLoop")
public final class WriterLoopContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;

    final BleTransport this$0;

    public WriterLoopContinuation(BleTransport bleTransport, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bleTransport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The transport is passed explicitly because writeLoop is static; the frame itself is the
        // only other argument.
        return BleTransport.writeLoop(this.this$0, this);
    }
}
