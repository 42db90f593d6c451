/*
 * Wraps another no-argument action: running it calls the delegate, drops whatever the delegate
 * returns and always hands back the shared w4.q_2.a value instead.
 */
package com.telriza.app.onboarding;

public final class DelegatingUnitAction implements K4.a_2 {
    public final int kind;
    public final K4.a_2 delegate;

    public DelegatingUnitAction(K4.a_2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    // Every kind forwards to the delegate the same way.
    @Override
    public final Object c() {
        delegate.c();
        return w4.q_2.a;
    }
}
