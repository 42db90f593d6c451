package com.telriza.app.screens;

/**
 * Sends the same boxed value on every call. Nothing here changes it.
 */
public final class ValueCallbackAction implements I4.a_2 {
    public final I4.l_2 callback;
    public final int value;

    public ValueCallbackAction(int value, I4.l_2 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object a() {
        this.callback.b(Integer.valueOf(this.value));
        return u4.q_2.a;
    }
}
