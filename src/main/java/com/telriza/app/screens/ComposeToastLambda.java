/*
 * Stores a title, a long value and a subtitle for V4ScreensDHubKt.infoRow. i passes them in title,
 * value, subtitle order, with changed OR'd with 1 through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class ComposeToastLambda implements I4.p_2 {
    public final long value;
    public final int changed;
    public final String title;
    public final String subtitle;

    /**
     * The constructor order is changed, value, title, subtitle, which differs from the order of
     * the call in i.
     */
    public ComposeToastLambda(int changed, long value,  String title, String subtitle) {
        this.title = title;
        this.value = value;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        int flags = changed;
        V4ScreensDHubKt.infoRow(title, value, subtitle, composer, u0.p1_2.b(flags | 1));
        return u4.q_2.a;
    }
}
