/*
 * Takes the same captured label, value, accent and flags as TextDialogAction, but i() draws them
 * through V4ScreensCKt.LabelValueRow with the cast first argument.
 */
package com.telriza.app.ui2;

public final class TextDialogRunner implements K4.p_2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $accent;
    public final String $label;
    public final String $value;

    public TextDialogRunner(String str, String str2, boolean z, int i, int i2) {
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
        // $$changed is ORed with 1 before I4.a_2.x, so 8 becomes 9; $$default passes through
        // unchanged.
        V4ScreensCKt.LabelValueRow(this.$label, this.$value, this.$accent, composer, I4.a_2.x(this.$$changed | 1), this.$$default);
        return w4.q_2.a;
    }
}
