/*
 * Keeps the kind string, count and flags of one V4ScreensDHubKt.showSelectableItem call. Each time
 * i runs, it repeats that call with the lowest bit of flags set before conversion.
 */
package com.telriza.app.screens;

/** Re-invokes the selectable item composable when its scope recomposes. */
public final class SelectableItemRestart implements I4.p_2 {
    public SelectableItemRestart(String kind, int count, int flags) {
        this.kind = kind;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        u0.k_2 composer = (u0.k_2) p0;
        int $dirty = u0.p1_2.b(this.flags | 1);
        V4ScreensDHubKt.showSelectableItem(this.kind, this.count, composer, $dirty);
        return u4.q_2.a;
    }
    public final String kind;
    public final int count;
    public final int flags;
}
