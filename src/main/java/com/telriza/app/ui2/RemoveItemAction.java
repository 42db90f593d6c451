/*
 * Takes the List held in list, gets an ArrayList from x4.s_2.w0, removes the element at index and
 * stores that ArrayList back.
 */
package com.telriza.app.ui2;

import java.util.ArrayList;
import java.util.List;

public final class RemoveItemAction implements K4.a_2 {
    public final t0.p0_2 list;
    public final int index;

    public RemoveItemAction(int i, t0.p0_2 mutableState) {
        this.list = mutableState;
        this.index = i;
    }

    @Override
    public final Object c() {
        int defaultMode = DestinyScreensKt.DEFAULT_MODE;
        t0.p0_2 state = this.list;
        ArrayList arrayListCopyList = x4.s_2.w0((List) state.getValue());
        // ArrayList.remove(int) throws IndexOutOfBoundsException if index is negative or not below
        // the size, for example index 3 on a three-element list. In that case the holder keeps its
        // old value.
        arrayListCopyList.remove(this.index);
        state.setValue(arrayListCopyList);
        return w4.q_2.a;
    }
}
