/*
 * Continuation for MemberCardKt.loadMemberList. Resuming it records the outcome in result and
 * calls loadMemberList again with this object as its continuation.
 */
package com.telriza.app.screens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.v4.V4ScreensMemberKt", f = "V4ScreensMember.kt", l = 685, m = "CouponListScreen$reload")
public final class CouponListReloadContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;

    public CouponListReloadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the low bits, so label 1 becomes 1 | MIN_VALUE, which
        // is -2147483647.
        this.label |= Integer.MIN_VALUE;
        return MemberCardKt.loadMemberList(null, null, this);
    }
}
