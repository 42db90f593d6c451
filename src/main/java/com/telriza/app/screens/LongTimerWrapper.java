/*
 * Captures two int and two long arguments for one SurveyScreens.TintedIcon call, which i makes
 * with the composer and the stored flags after bit 0 is set.
 */
package com.telriza.app.screens;

public final class LongTimerWrapper implements I4.p_2 {
    public final int $char;
    public final long $completed;
    public final long $found;
    public final int $key;
    public final int $$changed;

    /**
     * The parameter order differs from the field order: p0 is $key, j1 is $completed, i is $char
     * and j2 is $found.
     */
    public LongTimerWrapper(int p0, long j1, int i, long j2, int p4) {
        this.$key = p0;
        this.$completed = j1;
        this.$char = i;
        this.$found = j2;
        this.$$changed = p4;
    }

    @Override
    public final Object i(Object obj, Object obj1) {
        final u0.k_2 $composer = (u0.k_2) obj;
        ((Integer) obj1).intValue();
        final int $changed = u0.p1_2.b(this.$$changed | 1);
        SurveyScreens.TintedIcon(this.$key, this.$completed, this.$char, this.$found, $composer, $changed);
        return u4.q_2.a;
    }
}
