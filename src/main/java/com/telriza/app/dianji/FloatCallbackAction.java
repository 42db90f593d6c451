/*
 * Defers a single call: c() boxes the stored float, passes it to the stored callback and returns
 * w4.q_2.a.
 */
package com.telriza.app.dianji;

public final class FloatCallbackAction implements K4.a_2 {
    public final K4.l_2 callback;
    public final float value;

    public FloatCallbackAction(K4.l_2 callback, float value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object c() {
        Float f =
                value;
        callback.b(f);
        return w4.q_2.a;
    }
}
