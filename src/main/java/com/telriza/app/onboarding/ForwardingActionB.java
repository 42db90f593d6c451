/*
 * Forwards to one wrapped a_2: a() calls delegate.a() once and returns q_2.a, discarding whatever
 * the delegate returns. All fourteen switch branches, cases 0 to 12 plus default, do the same
 * thing, so every kind behaves alike.
 */
package com.telriza.app.onboarding;

import I4.a_2;
import u4.q_2;

// Callback that runs the wrapped action.
public final class ForwardingActionB implements a_2 {

    /**
     * Values from 13 up, and all negatives, go to the default branch.
     */
    public final int kind;
    /**
     * A null delegate makes every branch throw NullPointerException.
     */
    public final a_2 delegate;

    public ForwardingActionB(a_2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                delegate.a();
                return q_2.a;
            }
            case 1: {
                delegate.a();
                return q_2.a;
            }
            case 2: {
                delegate.a();
                return q_2.a;
            }
            case 3: {
                delegate.a();
                return q_2.a;
            }
            case 4: {
                delegate.a();
                return q_2.a;
            }
            case 5: {
                delegate.a();
                return q_2.a;
            }
            case 6: {
                delegate.a();
                return q_2.a;
            }
            case 7: {
                delegate.a();
                return q_2.a;
            }
            case 8: {
                delegate.a();
                return q_2.a;
            }
            case 9: {
                delegate.a();
                return q_2.a;
            }
            case 10: {
                delegate.a();
                return q_2.a;
            }
            case 11: {
                delegate.a();
                return q_2.a;
            }
            case 12: {
                delegate.a();
                return q_2.a;
            }
            default: {
                delegate.a();
                return q_2.a;
            }
        }
    }
}
