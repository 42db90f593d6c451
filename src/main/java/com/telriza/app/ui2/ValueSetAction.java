/*
 * Passes the captured int, boxed as an Integer, to the callback each time it is called.
 */
package com.telriza.app.ui2;

public final class ValueSetAction implements K4.a_2 {
    public ValueSetAction(int value, K4.l_2 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object c() {
        Integer integer = value;
        K4.l_2 callback = this.callback;
        callback.b(integer);
        return w4.q_2.a;
    }
    public final K4.l_2 callback;
    public final int value;
}
