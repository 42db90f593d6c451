/*
 * Calls $onSelected with its fixed index, boxed as an Integer, each time c() runs; unlike
 * IndexedStateAction, it changes no dialog state.
 */
package com.telriza.app.ui2;

public final class IndexedCallbackAction implements K4.a_2 {
    public final K4.l_2 $onSelected;
    public final int $index;

    public IndexedCallbackAction(int i, K4.l_2 oneArgFunction) {
        this.$onSelected = oneArgFunction;
        this.$index = i;
    }

    @Override
    public final Object c() {
        this.$onSelected.b(Integer.valueOf(this.$index));
        return w4.q_2.a;
    }
}
