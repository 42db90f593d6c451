/*
 * Calls ArchiveScreens.ListIcon with the stored milliseconds value each time i is invoked, forcing
 * the low bit of $changed on first, so a stored 2 becomes 3.
 */
package com.telriza.app.ui2;

public final class TimedLambda2 implements K4.p_2 {
    public final long $timeMillis;
    public final int $changed;

    public TimedLambda2(long timeMillis, int changed) {
        this.$timeMillis = timeMillis;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = I4.a_2.x(this.$changed | 1);
        ArchiveScreens.ListIcon(this.$timeMillis, composer, changedFlags);
        return w4.q_2.a;
    }
}
