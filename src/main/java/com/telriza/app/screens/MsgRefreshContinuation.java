package com.telriza.app.screens;

/**
 * The resume hook for refreshUnread.
 */
@A4.f_2(c = "com.telriza.app.v4.MsgCtx", f = "V4ScreensMessage.kt", l = 49, m = "refresh")
public final class MsgRefreshContinuation extends A4.d_2 {
    boolean force;
    Object result;
    int label;
    Object first;
    final UnreadState owner;

    public MsgRefreshContinuation(UnreadState owner, A4.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering refreshUnread with this object as its
        // last argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshUnread(null, false, this);
    }
}
