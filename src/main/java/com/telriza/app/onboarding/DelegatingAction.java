/*
 * Wraps another action that takes no arguments and runs it once each time c is called. Every kind,
 * including values outside 0 to 16, takes the same path, so kind never changes behaviour.
 */
package com.telriza.app.onboarding;

public final class DelegatingAction implements K4.a_2 {
    public final int kind;
    public final K4.a_2 action;

    /**
     * The argument order is action first, then kind, unlike StateResetAction, which takes kind
     * first.
     */
    public DelegatingAction(K4.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object c() {
        // An unmatched kind falls to the default, which behaves like every listed case, so a new
        // kind needs no new branch.
        switch (this.kind) {
            case 0:
                // The wrapped action's own return value is dropped; c always returns w4.q_2.a.
                this.action.c();
                return w4.q_2.a;
            case 1:
                this.action.c();
                return w4.q_2.a;
            case 2:
                this.action.c();
                return w4.q_2.a;
            case 3:
                this.action.c();
                return w4.q_2.a;
            case 4:
                this.action.c();
                return w4.q_2.a;
            case 5:
                this.action.c();
                return w4.q_2.a;
            case 6:
                this.action.c();
                return w4.q_2.a;
            case 7:
                this.action.c();
                return w4.q_2.a;
            case 8:
                this.action.c();
                return w4.q_2.a;
            case 9:
                this.action.c();
                return w4.q_2.a;
            case 10:
                this.action.c();
                return w4.q_2.a;
            case 11:
                this.action.c();
                return w4.q_2.a;
            case 12:
                this.action.c();
                return w4.q_2.a;
            case 13:
                this.action.c();
                return w4.q_2.a;
            case 14:
                this.action.c();
                return w4.q_2.a;
            case 15:
                this.action.c();
                return w4.q_2.a;
            case 16:
                this.action.c();
                return w4.q_2.a;
            default:
                this.action.c();
                return w4.q_2.a;
        }
    }
}
