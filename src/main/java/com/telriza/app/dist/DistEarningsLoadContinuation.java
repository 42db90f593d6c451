/*
 * Saves the suspended state of the earnings loadAccounts routine. The L$ fields, Z$0 and I$0 keep
 * its locals across a suspension. r stores the incoming result, sets the top bit of label and
 * re-enters loadAccounts with this object so the routine resumes where it stopped.
 */
package com.telriza.app.dist;

/* compiled from: DistScreens.kt */
@C4.e_2(c = "com.telriza.app.dist.DistScreensKt", f = "DistScreens.kt", l = 552, m = "DistEarningsScreen$load$159")
public final class DistEarningsLoadContinuation extends C4.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    boolean Z$0;
    int I$0;

    public DistEarningsLoadContinuation() {
        super(null);
        // Placeholder constructor; always fails.
        throw null;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return DistScreensKt.loadAccounts(null, null, null, null, null, null, null, false, this);
    }

    public DistEarningsLoadContinuation(A4.d_2 continuation) {
        super(continuation);
    }
}
