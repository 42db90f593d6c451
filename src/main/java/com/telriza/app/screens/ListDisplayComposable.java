/*
 * Passes the stored E0.s_2 items and double value to SurveyScreensKt.VolumeContent each time i
 * runs. The flags get their lowest bit forced on through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class ListDisplayComposable implements I4.p_2 {
    public final E0.s_2 items;
    public final double value;
    public final int flags;

    public ListDisplayComposable(E0.s_2 items, double value, int flags) {
        this.items = items;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object i(Object first, Object second) {
        u0.k_2 composer = (u0.k_2) first;
        ((Integer) second).getClass();
        int changed = u0.p1_2.b(this.flags | 1);
        SurveyScreensKt.VolumeContent(items, value, composer, changed);
        return u4.q_2.a;
    }
}
