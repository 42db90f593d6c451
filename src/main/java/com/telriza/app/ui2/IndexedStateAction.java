package com.telriza.app.ui2;

/**
 * Reports the stored index to $onSelected as a boxed Integer and only afterwards sets $dialog to
 * false, so the callback runs before the dialog state is cleared.
 */
public final class IndexedStateAction implements K4.a_2 {
    public final K4.l_2 $onSelected;
    public final int $index;
    public final t0.p0_2 $dialog;

    public IndexedStateAction(int i, K4.l_2 oneArgFunction, t0.p0_2 mutableState) {
        this.$onSelected = oneArgFunction;
        this.$index = i;
        this.$dialog = mutableState;
    }

    @Override
    public final Object c() {
        this.$onSelected.b(Integer.valueOf(this.$index));
        int i = OptionDialog.UNUSED_INDEX;
        this.$dialog.setValue(Boolean.FALSE);
        return w4.q_2.a;
    }
}
