/*
 * Captures the arguments of DianjiReadPartsKt.SleepOption and renders that option on each call of
 * i, returning w4.q_2.a.
 */
package com.telriza.app.dianji;

public final class DjToggleLambda implements K4.p_2 {

    public final String label;

    public final boolean selected;

    public final Integer minutes;

    public final K4.a_2 onClick;

    public final int changed;

    /**
     * Passed to SleepOption unchanged as its last argument, while only changed gets its lowest bit
     * set and goes through I4.a_2.x.
     */
    public final int defaults;

    public DjToggleLambda(String str, boolean z, Integer num, K4.a_2 onClick, int changed2, int changed3) {
        this.label = str;
        this.selected = z;
        this.minutes = num;
        this.onClick = onClick;
        this.changed = changed2;
        this.defaults = changed3;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        DianjiReadPartsKt.SleepOption(this.label, this.selected, this.minutes, this.onClick, composer, I4.a_2.x(this.changed | 1), this.defaults);
        return w4.q_2.a;
    }
}
