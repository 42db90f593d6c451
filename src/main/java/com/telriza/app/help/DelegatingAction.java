/*
 * Wraps another action and runs it when called, returning w4.q_2.a.
 */
package com.telriza.app.help;

/**
 * Keeps the kind given in the constructor next to the delegate; note that the constructor takes
 * the delegate first and the kind second.
 */
public final class DelegatingAction implements K4.a_2 {
    public final int kind;
    public final K4.a_2 delegate;

    public DelegatingAction(K4.a_2 function0, int i) {
        this.kind = i;
        this.delegate = function0;
    }

    /**
     * Every kind, listed or not, calls delegate.c() exactly once and discards its return value, so
     * the result never depends on kind. Changing one case changes only that kind.
     */
    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                this.delegate.c();
                return w4.q_2.a;
            case 1:
                this.delegate.c();
                return w4.q_2.a;
            case 2:
                this.delegate.c();
                return w4.q_2.a;
            case 3:
                this.delegate.c();
                return w4.q_2.a;
            case 4:
                this.delegate.c();
                return w4.q_2.a;
            case 5:
                this.delegate.c();
                return w4.q_2.a;
            case 6:
                this.delegate.c();
                return w4.q_2.a;
            case 7:
                this.delegate.c();
                return w4.q_2.a;
            case 8:
                this.delegate.c();
                return w4.q_2.a;
            default:
                this.delegate.c();
                return w4.q_2.a;
        }
    }
}
