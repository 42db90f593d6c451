/*
 * Resumption record for DistCtx.refreshSummary. this$0 points back to the DistCtx that owns the call.
 * invokeSuspend saves the incoming result, marks label's top bit and calls refreshSummary again, passing itself
 * to continue the suspended work.
 */
package com.telriza.app.dist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.dist.DistCtx", f = "DistCtx.kt", l = 30, m = "refreshSummary")
public final class RefreshSummaryContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final DistCtx this$0;

    public RefreshSummaryContinuation(DistCtx distCtx, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = distCtx;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.refreshSummary(this);
    }
}
