/*
 * Holds the arguments for HomeScreenUi.showLinkCard and passes them through in the same order on
 * invoke. flags gets bit 0 set and goes through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class LongKeyContent implements I4.p_2 {
    public final int mode;
    /**
     * The two longs are stored exactly as given, and nothing checks their relative order. The
     * constructor's j and j2 must arrive in the order showLinkCard expects.
     */
    public final long startMillis;
    public final long endMillis;
    public final String text;
    public final G0.j_2 style;
    public final I4.a_2 onClick;
    public final int flags;

    public LongKeyContent(int i, long j, long j2, String str, G0.j_2 modifier, I4.a_2 function0, int i2) {
        this.mode = i;
        this.startMillis = j;
        this.endMillis = j2;
        this.text = str;
        this.style = modifier;
        this.onClick = function0;
        this.flags = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Number) obj2).intValue();
        int changed = u0.p1_2.b(this.flags | 1);
        String str = this.text;
        G0.j_2 modifier = this.style;
        I4.a_2 function0 = this.onClick;
        HomeScreenUi.showLinkCard(this.mode, this.startMillis, this.endMillis, str, modifier, function0, composer, changed);
        return u4.q_2.a;
    }
}
