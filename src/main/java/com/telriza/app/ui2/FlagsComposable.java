/*
 * Repeats ExpiryRemindGateKt.OptionRow with a stored F0.j_2 and two booleans whenever i is called,
 * forwarding the first argument of i cast to t0.k_2.
 */
package com.telriza.app.ui2;

public final class FlagsComposable implements K4.p_2 {
    public final F0.j_2 $modifier;
    public final boolean $selected;
    public final boolean $final;
    public final int $changed;

    public FlagsComposable(F0.j_2 modifier, boolean selected, boolean isFinal, int changed) {
        this.$modifier = modifier;
        this.$selected = selected;
        this.$final = isFinal;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).getClass();
        // Setting the low bit turns, for example, 4 into 5 before the value goes through I4.a_2.x.
        int flags = this.$changed | 1;
        ExpiryRemindGateKt.OptionRow(this.$modifier, this.$selected, this.$final, composer, I4.a_2.x(flags));
        return w4.q_2.a;
    }
}
