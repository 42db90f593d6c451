/*
 * Holds one pending CapturedFix callback in Compose state. request stores the callback, sets
 * remaining to 3 and increments startToken. reset clears the callback and zeroes remaining, but
 * leaves startToken and result untouched. startToken only grows, so every request yields a value
 * that differs from the one before it.
 */
package com.telriza.app.screens;

public final class PendingRequestState {
    private final u0.n0_2 pendingState;
    private final u0.k0_2 remainingState;
    private final u0.k0_2 startTokenState;
    private final u0.n0_2 resultState;
    public static final int $stable = 0;

    public PendingRequestState() {
        u0.p1_2 policy = u0.p1_2.b;
        this.pendingState = u0.u_2.e(null, policy);
        this.remainingState = S4.I_2.v(0);
        this.startTokenState = S4.I_2.v(0);
        this.resultState = u0.u_2.e(null, policy);
    }

    public final void reset() {
        this.pendingState.setValue(null);
        setRemaining(0);
    }

    public final I4.l_2<CapturedFix, u4.q_2> getPending() {
        return (I4.l_2) this.pendingState.getValue();
    }

    public final int getRemaining() {
        return this.remainingState.c();
    }

    public final GateMsg getResult() {
        return (GateMsg) this.resultState.getValue();
    }

    public final int getStartToken() {
        return this.startTokenState.c();
    }

    public final void setRemaining(int i) {
        this.remainingState.k(i);
    }

    /**
     * result is never cleared by reset or request. Only setResult changes it.
     */
    public final void setResult(GateMsg gateMsg) {
        this.resultState.setValue(gateMsg);
    }

    public final void request(I4.l_2<? super CapturedFix, u4.q_2> function1) {
        this.pendingState.setValue(function1);
        setRemaining(3);
        // The token is read and rewritten by value. Each request call raises it by exactly one,
        // even when the same callback is passed again.
        this.startTokenState.k(this.startTokenState.c() + 1);
    }
}
