/*
 * Holds the arguments for one Common.InfoRow call and replays them whenever i() runs, casting the
 * first argument to t0.k_2 before passing it on.
 */
package com.telriza.app.ui2;

public final class TextDialogAction implements K4.p_2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $accent;
    public final String $label;
    public final String $value;

    public TextDialogAction(String str, String str2, boolean z, int i, int i2) {
        this.$label = str;
        this.$value = str2;
        this.$accent = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        // The changed flags go through I4.a_2.x with bit 0 forced on, so a stored 6 is passed as
        // 7; $$default is forwarded as given.
        Common.InfoRow(this.$label, this.$value, this.$accent, composer, I4.a_2.x(this.$$changed | 1), this.$$default);
        return w4.q_2.a;
    }
}
