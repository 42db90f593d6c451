/*
 * Tracks one pending K4.l_2 that takes a PointInput, a remaining count, a start counter and a
 * GateResult, each in its own holder. reset clears the action and zeroes the count, but leaves
 * startToken and result as they are. isPending is true exactly while an action is stored.
 */
package com.telriza.app.ui2;

public final class PendingDialogState {
    public static final int $stable = 0;
    private final t0.p0_2 pending;
    private final t0.m0_2 remaining;
    private final t0.m0_2 startToken;
    private final t0.p0_2 result;

    public PendingDialogState() {
        t0.s1_2 policy = t0.s1_2.a;
        this.pending = B1.a_2.w(null, policy);
        this.remaining = t0.q0_2.b(0);
        // startToken changes only in start, rising by one each time. Two starts with the same
        // action therefore still leave different token values.
        this.startToken = t0.q0_2.b(0);
        this.result = B1.a_2.w(null, policy);
    }

    public final void reset() {
        // result and startToken are not touched here, so a GateResult set before reset is still
        // returned by getResult afterwards.
        this.pending.setValue(null);
        setRemaining(0);
    }

    public final boolean isPending() {
        return getPending() != null;
    }

    public final K4.l_2<PointInput, w4.q_2> getPending() {
        return (K4.l_2) this.pending.getValue();
    }

    public final int getRemaining() {
        return this.remaining.c();
    }

    public final GateResult getResult() {
        return (GateResult) this.result.getValue();
    }

    public final int getStartToken() {
        return this.startToken.c();
    }

    public final void setRemaining(int i) {
        this.remaining.k(i);
    }

    public final void setResult(GateResult gateResult) {
        this.result.setValue(gateResult);
    }

    // Arms the pending action with three remaining attempts and bumps the start token.
    public final void start(K4.l_2<? super PointInput, w4.q_2> oneArgFunction) {
        this.pending.setValue(oneArgFunction);
        setRemaining(3);
        this.startToken.k(this.startToken.c() + 1);
    }
}
