/*
 * Replays a ConnectScreenHelpers.SingleChoiceGroup call with a stored title, option list, selected
 * value, and dismiss and select callbacks. i casts its first argument to t0.k_2 and ignores the
 * second.
 */
package com.telriza.app.ui2;

import java.util.List;

public final class PointListComposable implements K4.p_2 {
    public final String title;
    public final List options;
    public final String selected;
    public final K4.a_2 onDismiss;
    public final K4.l_2 onSelect;
    public final int flags;

    public PointListComposable(String str, List list, String str2, K4.a_2 function0, K4.l_2 function1, int i) {
        this.title = str;
        this.options = list;
        this.selected = str2;
        this.onDismiss = function0;
        this.onSelect = function1;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // flags | 1 sets only the lowest bit, so 2 becomes 3 while 3 stays 3.
        ConnectScreenHelpers.SingleChoiceGroup(this.title, this.options, this.selected, this.onDismiss, this.onSelect, (t0.k_2) obj, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
