/*
 * Wraps another action: c() runs delegate.c(), discards its result and always returns w4.q_2.a,
 * whatever kind holds.
 */
package com.telriza.app.camera;

public final class DelegatingAction implements K4.a_2 {
    public final K4.a_2 delegate;
    public final int kind;
    public DelegatingAction(K4.a_2 delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        this.delegate.c();
        return w4.q_2.a;
    }
}
