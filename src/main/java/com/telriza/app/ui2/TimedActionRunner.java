/*
 * On each i(), forwards the age limit, the long id and the action callback with the cast first
 * argument to DividendScreen.AnalysisEntry, with bit 0 of $$changed set.
 */
package com.telriza.app.ui2;

public final class TimedActionRunner implements K4.p_2 {
    public final int $$changed;
    public final K4.a_2 $action;
    public final int $ageLimit;
    public final long $id;

    /**
     * The second int becomes $$changed and the long third argument becomes $id.
     */
    public TimedActionRunner(int i, int i2, long j, K4.a_2 noArgFunction) {
        this.$ageLimit = i;
        this.$id = j;
        this.$action = noArgFunction;
        this.$$changed = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        DividendScreen.AnalysisEntry(this.$ageLimit, this.$id, this.$action, composer, I4.a_2.x(this.$$changed | 1));
        return w4.q_2.a;
    }
}
