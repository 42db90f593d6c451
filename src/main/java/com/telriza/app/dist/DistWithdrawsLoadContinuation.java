/*
 * Saves the suspended state of the withdraws loadRecords routine. Z$0, I$0 and the L$ fields keep
 * its locals between suspensions. r stores the result, sets the top bit of label and calls
 * loadRecords again with this object so the routine resumes.
 */
package com.telriza.app.dist;

/* compiled from: DistWithdraw.kt */
@C4.e_2(c = "com.telriza.app.dist.DistWithdrawKt", f = "DistWithdraw.kt", l = 359, m = "DistWithdrawsScreen$load")
public final class DistWithdrawsLoadContinuation extends C4.c_2 {
    boolean Z$0;
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;

    public DistWithdrawsLoadContinuation() {
        super(null);
        // Placeholder constructor; always fails.
        throw null;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return DistWithdrawKt.loadRecords(null, null, null, null, null, false, this);
    }

    public DistWithdrawsLoadContinuation(A4.d_2 continuation) {
        super(continuation);
    }
}
