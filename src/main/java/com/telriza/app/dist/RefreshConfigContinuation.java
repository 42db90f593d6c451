/*
 * Resumption record for DistCtx.checkEnabled. this$0 keeps the owning DistCtx, and L$0 and label
 * keep its progress. r stores the result, sets label's top bit and calls checkEnabled again with
 * itself.
 */
package com.telriza.app.dist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.dist.DistCtx", f = "DistCtx.kt", l = 23, m = "refreshConfig")
public final class RefreshConfigContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final DistCtx this$0;

    public RefreshConfigContinuation(DistCtx distCtx, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = distCtx;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.checkEnabled(this);
    }
}
