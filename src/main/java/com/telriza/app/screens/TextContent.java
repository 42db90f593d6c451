/*
 * Keeps a title, subtitle, colour, modifier and flags, and draws MemberCardKt.benefitHeader with
 * them on each call of i.
 */
package com.telriza.app.screens;

public final class TextContent implements I4.p_2 {

    public final long color;
    public final int changedFlags;
    public final G0.j_2 modifier;
    public final String title;
    public final String subtitle;


    public TextContent(String title, String subtitle, long color, G0.j_2 modifier, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        u0.k_2 composer = (u0.k_2) p0;
        ((Integer) p1).intValue();
        // Bit 0 is added before u0.p1_2.b, so 0 becomes 1. The Integer argument is only checked by
        // the cast.
        int updatedFlags = u0.p1_2.b(this.changedFlags | 1);
        MemberCardKt.benefitHeader(this.title, this.subtitle, this.color, this.modifier, composer, updatedFlags);
        return u4.q_2.a;
    }
}
