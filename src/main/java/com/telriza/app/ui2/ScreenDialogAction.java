/*
 * Captures a title, count, selection flag, subtitle, modifier and click callback, and on each i()
 * hands them with the cast first argument to TianxiUi.PalaceCard, returning w4.q_2.a.
 */
package com.telriza.app.ui2;

public final class ScreenDialogAction implements K4.p_2 {
    public final int $$changed;
    public final F0.j_2 $modifier;
    public final K4.a_2 $onClick;
    public final boolean $selected;
    public final String $subtitle;
    public final String $title;
    public final int $totalCount;

    /**
     * The parameter order differs from the field order: the no-argument function becomes $onClick
     * and the trailing int becomes $$changed.
     */
    public ScreenDialogAction(String str, int i, boolean z, String str2, F0.j_2 modifier, K4.a_2 noArgFunction, int i2) {
        this.$title = str;
        this.$totalCount = i;
        this.$selected = z;
        this.$subtitle = str2;
        this.$modifier = modifier;
        this.$onClick = noArgFunction;
        this.$$changed = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        TianxiUi.PalaceCard(this.$title, this.$totalCount, this.$selected, this.$subtitle, this.$modifier, this.$onClick, composer, I4.a_2.x(this.$$changed | 1));
        return w4.q_2.a;
    }
}
