/*
 * Stores a list, two booleans and four K4.l_2 handlers and replays them into
 * PointPickScreenKt.PointRows when i is called, using the t0.k_2 taken from the first argument.
 * The second argument must be an Integer, and its value is not used.
 */
package com.telriza.app.ui2;

import java.util.List;

public final class ToggleGroupLambda implements K4.p_2 {
    public final List items;

    public final boolean enabled;

    public final K4.l_2 onFirstSelect;

    public final K4.l_2 onSecondSelect;

    public final K4.l_2 onThirdSelect;

    public final boolean selected;

    public final K4.l_2 onChange;

    public final int changedFlags;

    /**
     * The three select handlers and onChange reach PointRows in exactly this order, so swapping
     * two K4.l_2 arguments here changes which handler fires without any error.
     */
    public ToggleGroupLambda(List items, boolean enabled, K4.l_2 onFirstSelect, K4.l_2 onSecondSelect, K4.l_2 onThirdSelect, boolean selected, K4.l_2 onChange, int changedFlags) {
        this.items = items;
        this.enabled = enabled;
        this.onFirstSelect = onFirstSelect;
        this.onSecondSelect = onSecondSelect;
        this.onThirdSelect = onThirdSelect;
        this.selected = selected;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object flags) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) flags).getClass();
        // PointRows receives changedFlags with bit 0 set, so 0 becomes 1.
        int changed = I4.a_2.x(changedFlags | 1);
        K4.l_2 onMode = onChange;
        PointPickScreenKt.PointRows(items, enabled, onFirstSelect, onSecondSelect, onThirdSelect, selected, onMode, composer, changed);
        return w4.q_2.a;
    }
}
