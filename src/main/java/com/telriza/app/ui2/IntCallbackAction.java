/*
 * Binds an int to a K4.l_2 callback, so that a later call to c passes that value, boxed as an
 * Integer, to b and returns w4.q_2.a.
 */
package com.telriza.app.ui2;

public final class IntCallbackAction implements K4.a_2 {
    public final K4.l_2 $cb;
    public final int $value;

    public IntCallbackAction(int value, K4.l_2 cb) {
        this.$cb = cb;
        this.$value = value;
    }

    @Override
    public final Object c() {
        this.$cb.b(Integer.valueOf(this.$value));
        return w4.q_2.a;
    }
}
