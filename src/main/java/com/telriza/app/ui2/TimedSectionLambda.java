/*
 * Captures one ComposeWidgets.numberBadge call (index, title, time in milliseconds, modifier) and
 * repeats it with the given composer whenever i runs, returning the shared w4.q_2.a value.
 */
package com.telriza.app.ui2;

public final class TimedSectionLambda implements K4.p_2 {
    public final int index;
    public final String $title;
    public final long $timeMillis;
    public final F0.j_2 $modifier;
    public final int $changed;

    public TimedSectionLambda(int index, String title, long timeMillis, F0.j_2 modifier, int changed) {
        this.index = index;
        this.$title = title;
        this.$timeMillis = timeMillis;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is always forced on before I4.a_2.x sees the flags, so a stored 4 becomes 5
        // and a stored 5 stays 5.
        int changedFlags = I4.a_2.x(this.$changed | 1);
        ComposeWidgets.numberBadge(this.index, this.$title, this.$timeMillis, this.$modifier, composer, changedFlags);
        return w4.q_2.a;
    }
}
