/*
 * Stores a year, a one-argument change callback and changed flags, and on each i() forwards them
 * with the cast first argument to V4ScreensDHubKt.drawYearInput.
 */
package com.telriza.app.ui2;

public final class CoroutineCallOne implements K4.p_2 {
    public final int $$changed;
    public final K4.l_2 $onChange;
    public final int $year;

    public CoroutineCallOne(int i, K4.l_2 oneArgFunction, int i2) {
        this.$year = i;
        this.$onChange = oneArgFunction;
        this.$$changed = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before I4.a_2.x is applied, so stored flags of 4 are passed as 5.
        int updateChangedFlags = I4.a_2.x(this.$$changed | 1);
        V4ScreensDHubKt.drawYearInput(this.$year, this.$onChange, composer, updateChangedFlags);
        return w4.q_2.a;
    }
}
