/*
 * Calls the stored K4.l_2 with the fixed index, boxed as an Integer, each time c runs, and returns
 * w4.q_2.a.
 */
package com.telriza.app.ui2;

public final class IndexedCallbackAction2 implements K4.a_2 {
    public final K4.l_2 callback;

    public final int index;

    public IndexedCallbackAction2(int index, K4.l_2 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object c() {
        Integer indexValue = index;
        callback.b(indexValue);
        return w4.q_2.a;
    }
}
