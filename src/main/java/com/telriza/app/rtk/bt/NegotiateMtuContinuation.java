/*
 * Resumption frame for BleTransport.negotiateMtu, saving three int and three object slots plus the
 * resume label and last result across suspensions.
 */
package com.telriza.app.rtk.bt;

import A4.ContinuationImpl;
import A4.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.rtk.bt.BleTransport", f = "BleTransport.kt", l = {241, 252}, m = "negotiateMtu")
public final class NegotiateMtuContinuation extends ContinuationImpl {
    int I$0;
    int I$1;
    int I$2;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;

    final BleTransport this$0;

    public NegotiateMtuContinuation(BleTransport bleTransport, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bleTransport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        BleTransport.Companion bleTransportCompanion = BleTransport.Companion;
        // The parameter is null, so the re-entered method gets its inputs only from this object's
        // saved slots.
        return this.this$0.negotiateMtu(null, this);
    }
}
