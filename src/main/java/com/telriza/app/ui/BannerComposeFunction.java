/*
 * Stores a color, an F0.j_2 and changed. On each i call it passes them to ToastHelper.showBanner,
 * with the first argument cast to t0.k_2 and changed given its lowest bit via I4.a_2.x.
 */
package com.telriza.app.ui;

public final class BannerComposeFunction implements K4.p_2 {
    public final long color;
    public final F0.j_2 modifier;
    public final int changed;

    public BannerComposeFunction(long color, F0.j_2 modifier, int changed) {
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        ToastHelper.showBanner(this.color, this.modifier, composer, I4.a_2.x(this.changed | 1));
        return w4.q_2.a;
    }
}
