/*
 * Resumption record for DistCtx.loadSummary. this$0 points back to the DistCtx that owns the call.
 * r saves the incoming result, marks label's top bit and calls loadSummary again, passing itself
 * to continue the suspended work.
 */
package com.telriza.app.dist;

@C4.e_2(c = "com.telriza.app.dist.DistCtx", f = "DistCtx.kt", l = 30, m = "refreshSummary")
public final class RefreshSummaryContinuation extends C4.c_2 {
    Object L$0;
    int label;
    Object result;
    final DistCtx this$0;

    public RefreshSummaryContinuation(DistCtx distCtx, C4.c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = distCtx;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.loadSummary(this);
    }
}
