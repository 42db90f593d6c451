/*
 * Suspension frame for MemberState.refresh. spilledA and spilledB give room for values kept
 * between suspensions, and r stores the resume value, then calls refresh again with a null first
 * argument.
 */
package com.telriza.app.member;

/** MemberState.refresh 的挂起续体 */
@C4.e_2(c = "com.telriza.app.member.MemberState", f = "MemberState.kt", l = {93, 97}, m = "refresh")
public final class RefreshContinuation extends C4.c_2 {
    Object spilledA;
    Object spilledB;
    int label;
    Object result;
    final MemberState state;

    public RefreshContinuation(MemberState state, C4.c_2 continuation) {
        super(continuation);
        this.state = state;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return state.refresh(null, this);
    }
}
