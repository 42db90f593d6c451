/*
 * Captures a title, text, color, modifier and changed value, and on i passes them with the
 * composer argument to V4ScreensDHubKt.showTitledCard. Before the call, the changed value gets bit
 * 0 set (2 becomes 3) and goes through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class KeyedLambda implements I4.p_2 {
    public final String title;
    public final String text;
    public final long color;
    public final G0.j_2 modifier;
    public final int changed;

    public KeyedLambda(String title, String text, long color, G0.j_2 modifier, int changed) {
        this.title = title;
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        int flags = u0.p1_2.b(this.changed | 1);
        V4ScreensDHubKt.showTitledCard(this.title, this.text, this.color, this.modifier, composer, flags);
        return u4.q_2.a;
    }
}
