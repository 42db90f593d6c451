/*
 * Continuation object for the suspending refreshUnread call on UnreadState. It holds the values
 * that call keeps between suspensions: force, first, result and label. When resumed, it records
 * the result and calls refreshUnread again with itself.
 */
package com.telriza.app.screens;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.v4.MsgCtx", f = "V4ScreensMessage.kt", l = 49, m = "refresh")
public final class MsgRefreshContinuation extends ContinuationImpl {
    boolean force;
    Object result;
    int label;
    Object first;
    final UnreadState owner;

    public MsgRefreshContinuation(UnreadState owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before refreshUnread is re-entered with this object as its
        // continuation. The other two arguments are passed as null and false.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshUnread(null, false, this);
    }
}
