/*
 * Returns one of three values, chosen by kind. Kind 0 returns an index read from an e0.D_2 target,
 * and kind 1 returns the size of a List target. Any other kind calls the callback held in a w4.j_2
 * target's b field and then returns w4.q_2.a.
 */
package com.telriza.app.shop;

import java.util.List;

public final class IndexCountProvider implements K4.a_2 {
    public final int kind;
    public final Object $target;

    public IndexCountProvider(int kind, Object target) {
        this.kind = kind;
        this.$target = target;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                {
                    // Index of the last visible list item, or 0 when nothing is visible.
                    e0.j_2 lastVisible = x4.s_2.m0(((e0.D_2) this.$target).j().j());
                    return lastVisible != null ? lastVisible.getIndex() : 0;
                }
            case 1:
                // An empty list yields 0, the same value case 0 returns when x4.s_2.m0 gives null.
                return ((List) this.$target).size();
            default:
                {
                    ((K4.a_2) ((w4.j_2) this.$target).b).c();
                    return w4.q_2.a;
                }
        }
    }
}
