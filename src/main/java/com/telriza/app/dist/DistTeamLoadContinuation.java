/*
 * Saves the suspended state of the team loadOrders routine. The L$ fields, Z$0 and I$0 carry its
 * locals across a suspension. r records the result, sets label's top bit and calls loadOrders
 * again with this object so it resumes from the saved point.
 */
package com.telriza.app.dist;

/* compiled from: DistScreens.kt */
@C4.e_2(c = "com.telriza.app.dist.DistScreensKt", f = "DistScreens.kt", l = 435, m = "DistTeamScreen$load")
public final class DistTeamLoadContinuation extends C4.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    boolean Z$0;
    int I$0;

    public DistTeamLoadContinuation() {
        super(null);
        // Placeholder constructor; always fails.
        throw null;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return DistScreensKt.loadOrders(null, null, null, null, null, null, false, this);
    }

    public DistTeamLoadContinuation(A4.d_2 continuation) {
        super(continuation);
    }
}
