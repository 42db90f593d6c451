/*
 * Holds the arguments for one RevisitScreenKt.PalaceGrid call and replays them each time i runs.
 * The first argument is cast to t0.k_2 and the second is ignored.
 */
package com.telriza.app.ui2;

import java.util.List;

public final class ListSectionComposable implements K4.p_2 {
    public final List items;
    public final String title;
    public final String subtitle;
    public final K4.l_2 onSelect;
    public final int flags;

    public ListSectionComposable(List list, String str, String str2, K4.l_2 function1, int i) {
        this.items = list;
        this.title = str;
        this.subtitle = str2;
        this.onSelect = function1;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Sets the lowest bit of flags before I4.a_2.x, so 4 becomes 5.
        RevisitScreenKt.PalaceGrid(this.items, this.title, this.subtitle, this.onSelect, (t0.k_2) obj, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
