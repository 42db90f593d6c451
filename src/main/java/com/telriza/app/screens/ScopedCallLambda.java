/*
 * Replays NavGraph.TabBar with the stored selected index and the onSelect callback. The change
 * mask is built from the stored flags with the lowest bit set.
 */
package com.telriza.app.screens;

public final class ScopedCallLambda implements I4.p_2 {
    public final int selected;
    public final I4.l_2 onSelect;
    public final int flags$delegate;

    public ScopedCallLambda(int selected, int flags, I4.l_2 onSelect) {
        this.selected = selected;
        this.onSelect = onSelect;
        this.flags$delegate = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = u0.p1_2.b(this.flags$delegate | 1);
        NavGraph.TabBar(this.selected, this.onSelect, composer, changed);
        return u4.q_2.a;
    }
}
