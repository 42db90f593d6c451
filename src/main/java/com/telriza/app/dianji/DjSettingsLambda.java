/*
 * Captures the arguments of DianjiReadPartsKt.SpeedOption and renders that option on each call of
 * i. It passes changed with its lowest bit set through I4.a_2.x and returns w4.q_2.a.
 */
package com.telriza.app.dianji;

public final class DjSettingsLambda implements K4.p_2 {

    public final String label;

    public final boolean selected;

    public final F0.j_2 modifier;

    /**
     * Boxed, so it reaches SpeedOption as an Integer without unboxing.
     */
    public final Integer millis;

    public final K4.a_2 onClick;

    public final int changed;

    public DjSettingsLambda(String str, boolean z, F0.j_2 mod, Integer num, K4.a_2 onClick, int changed) {
        this.label = str;
        this.selected = z;
        this.modifier = mod;
        this.millis = num;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        DianjiReadPartsKt.SpeedOption(this.label, this.selected, this.modifier, this.millis, this.onClick, composer, I4.a_2.x(this.changed | 1));
        return w4.q_2.a;
    }
}
