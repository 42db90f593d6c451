/*
 * Resumption frame for the static SppTransport.readLoop, keeping three saved object slots, the
 * resume label and the last result.
 */
package com.telriza.app.rtk.bt;

import A4.ContinuationImpl;
import A4.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.rtk.bt.SppTransport", f = "SppTransport.kt", l = 138, m = "readLoop")
public final class SppReadLoopContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;

    final SppTransport this$0;

    public SppReadLoopContinuation(SppTransport sppTransport, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sppTransport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // readLoop is static, so the transport is passed explicitly; the middle parameter is null,
        // leaving the saved slots as the only other input.
        return SppTransport.readLoop(this.this$0, null, this);
    }
}
