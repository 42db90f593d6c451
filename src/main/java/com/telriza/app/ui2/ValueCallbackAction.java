/*
 * Passes the boolean captured at construction, boxed, to callback.b on every c() call, then
 * returns w4.q_2.a.
 */
package com.telriza.app.ui2;

public final class ValueCallbackAction implements K4.a_2 {
    public final K4.l_2 callback;
    public final boolean value;

    public ValueCallbackAction(K4.l_2 oneArgFunction, boolean z) {
        this.callback = oneArgFunction;
        this.value = z;
    }

    @Override
    public final Object c() {
        this.callback.b(Boolean.valueOf(this.value));
        return w4.q_2.a;
    }
}
