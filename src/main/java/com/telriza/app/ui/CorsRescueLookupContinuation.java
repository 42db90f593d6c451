/*
 * Carries the resume state for CorsRescue.lookup. r saves the result, sets the top bit of label,
 * and re-enters lookup with a null first argument and this object.
 */
package com.telriza.app.ui;

@C4.e_2(c = "com.telriza.app.ui.CorsRescue", f = "CorsRescue.kt", l = {247}, m = "lookup")
public final class CorsRescueLookupContinuation extends C4.c_2 {
    int label;
    Object result;
    final CorsRescue this$0;

    public CorsRescueLookupContinuation(CorsRescue corsRescue, C4.c_2 continuation) {
        super(continuation);
        this.this$0 = corsRescue;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CorsRescue.lookup(this.this$0, null, this);
    }
}
