/*
 * Keeps an index, three strings, an int and a click callback, and on each call to i forwards them,
 * together with the t0.k_2 object it receives, to DividendScreen.ThreeLineInfoRow.
 */
package com.telriza.app.ui2;

public final class StringKeyedComposable implements K4.p_2 {
    public final int $index;
    public final String $title;
    public final String $subtitle;
    public final String $detail;
    public final int $accent;
    public final K4.a_2 $onClick;
    public final int $changed;

    public StringKeyedComposable(int index, String title, String subtitle, String detail, int accent, K4.a_2 onClick, int changed) {
        this.$index = index;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$detail = detail;
        this.$accent = accent;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).getClass();
        // getClass above only requires the second argument to be non-null, and its value is
        // ignored; here changed | 1 sets the low bit, so 8 gives 9, before I4.a_2.x.
        int flags = this.$changed | 1;
        DividendScreen.ThreeLineInfoRow(this.$index, this.$title, this.$subtitle, this.$detail, this.$accent, this.$onClick, composer, I4.a_2.x(flags));
        return w4.q_2.a;
    }
}
