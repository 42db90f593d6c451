/*
 * Captures an almanac.F_2 value, an int color, an almanac.X_2 value, a row list and an edit
 * callback for one RikeDetailScreensKt.HourCard call, which i makes with the given composer.
 */
package com.telriza.app.screens;

import java.util.List;

public final class ListCallWrapper implements I4.p_2 {
    public final int $color;
    public final almanac.X_2 $pillar;
    public final almanac.F_2 $result;
    public final List $rows;
    public final I4.l_2 $onEdit;
    public final int $$changed;

    /**
     * The list reference is kept, not copied.
     */
    public ListCallWrapper(almanac.F_2 result, int p1, almanac.X_2 pillar, List rows, I4.l_2 onEdit, int i) {
        this.$result = result;
        this.$color = p1;
        this.$pillar = pillar;
        this.$rows = rows;
        this.$onEdit = onEdit;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj1) {
        final u0.k_2 $composer = (u0.k_2) obj;
        ((Integer) obj1).intValue();
        final int $changed = u0.p1_2.b(this.$$changed | 1);
        RikeDetailScreensKt.HourCard(this.$result, this.$color, this.$pillar, this.$rows, this.$onEdit, $composer, $changed);
        return u4.q_2.a;
    }
}
