/*
 * Runs the wrapped K4.a_2 action when c is called unless skip is true; in both cases c returns
 * w4.q_2.a.
 */
package com.telriza.app.ui2;

public final class ConditionalRunAction implements K4.a_2 {
    public final boolean skip;

    public final K4.a_2 action;

    public ConditionalRunAction(K4.a_2 action, boolean skip) {
        this.skip = skip;
        this.action = action;
    }

    @Override
    public final Object c() {
        if (!skip) {
            action.c();
        }
        return w4.q_2.a;
    }
}
