package com.telriza.app.screens;

/**
 * No-argument callback that passes its fixed index, boxed as an Integer, to onSelect.
 */
public final class SelectIndexAction implements I4.a_2 {
    public final int index;
    public final I4.l_2 onSelect;

    public SelectIndexAction(int i, I4.l_2 function1) {
        this.onSelect = function1;
        this.index = i;
    }

    @Override
    public final Object a() {
        this.onSelect.b(Integer.valueOf(this.index));
        return u4.q_2.a;
    }
}
