/*
 * Keeps text, help text, a long color value, a modifier and changed flags, and on each i() replays
 * them with the cast first argument into TianxiUi.LabelValue.
 */
package com.telriza.app.ui2;

public final class LocationActionRunner implements K4.p_2 {
    public final int $$changed;
    public final long $color;
    public final String $help;
    public final F0.j_2 $modifier;
    public final String $text;

    public LocationActionRunner(String str, String str2, long j, F0.j_2 modifier, int i) {
        this.$text = str;
        this.$help = str2;
        this.$color = j;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        // ORing 1 into $$changed before I4.a_2.x means a stored 2 is forwarded as 3.
        int updateChangedFlags = I4.a_2.x(this.$$changed | 1);
        TianxiUi.LabelValue(this.$text, this.$help, this.$color, this.$modifier, composer, updateChangedFlags);
        return w4.q_2.a;
    }
}
