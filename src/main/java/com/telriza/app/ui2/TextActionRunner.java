/*
 * Replays its captured age limit, title, subtitle, accent flag and text into
 * DividendScreen.ToggleInfoRow on each i() call, together with the cast first argument, $$changed
 * with bit 0 set by way of I4.a_2.x, and $$default as given.
 */
package com.telriza.app.ui2;

public final class TextActionRunner implements K4.p_2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $accent;
    public final int $ageLimit;
    public final String $subtitle;
    public final String $text;
    public final String $title;

    /**
     * The leading int is $ageLimit; the last two ints are $$changed and then $$default.
     */
    public TextActionRunner(int i, String str, String str2, boolean z, String str3, int i2, int i3) {
        this.$ageLimit = i;
        this.$title = str;
        this.$subtitle = str2;
        this.$accent = z;
        this.$text = str3;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        DividendScreen.ToggleInfoRow(this.$ageLimit, this.$title, this.$subtitle, this.$accent, this.$text, composer, I4.a_2.x(this.$$changed | 1), this.$$default);
        return w4.q_2.a;
    }
}
