/*
 * Suspended state for MsgCtx.refresh. invokeSuspend saves the result, sets the sign bit of label,
 * and calls refresh on the same owner with null, false and this continuation.
 */
package com.telriza.app.ui2;

@C4.DebugMetadata(c = "com.telriza.app.v4.MsgCtx", f = "V4ScreensMessage.kt", l = {59}, m = "refresh")
public final class MsgRefreshContinuation extends C4.ContinuationImpl {
    Object state0;
    boolean flag;
    int label;
    Object result;
    // The owner is fixed at construction, so a resume always goes back to the MsgCtx that began
    // the call.
    final MsgCtx owner;

    public MsgRefreshContinuation(MsgCtx msgCtx, C4.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = msgCtx;
    }

    @Override // C4.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(null, false, this);
    }
}
