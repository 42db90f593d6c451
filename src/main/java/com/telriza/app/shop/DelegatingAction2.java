/*
 * Calls the wrapped action once, discards its result and returns w4.q_2.a. Every variant runs the
 * same code, including values above 0xc that reach the default, so the variant never changes the
 * behavior.
 */
package com.telriza.app.shop;

public final class DelegatingAction2 implements K4.a_2 {
    /**
     * Used only to pick a branch, and all branches are identical, so any int gives the same
     * outcome.
     */
    public final int variant;
    public final K4.a_2 action;

    public DelegatingAction2(K4.a_2 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object c() {
        // A null action throws when c() is called on it, in every branch.
        K4.a_2 action = this.action;
        switch (this.variant) {
            case 0x0:
                action.c();
                return w4.q_2.a;
            case 0x1:
                action.c();
                return w4.q_2.a;
            case 0x2:
                action.c();
                return w4.q_2.a;
            case 0x3:
                action.c();
                return w4.q_2.a;
            case 0x4:
                action.c();
                return w4.q_2.a;
            case 0x5:
                action.c();
                return w4.q_2.a;
            case 0x6:
                action.c();
                return w4.q_2.a;
            case 0x7:
                action.c();
                return w4.q_2.a;
            case 0x8:
                action.c();
                return w4.q_2.a;
            case 0x9:
                action.c();
                return w4.q_2.a;
            case 0xa:
                action.c();
                return w4.q_2.a;
            case 0xb:
                action.c();
                return w4.q_2.a;
            case 0xc:
                action.c();
                return w4.q_2.a;
            default:
                action.c();
                return w4.q_2.a;
        }
    }
}
