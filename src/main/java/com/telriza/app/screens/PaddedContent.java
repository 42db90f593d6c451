/*
 * Replays MineScreenComponents.progressBar with the stored modifier and float, passing the flags
 * with bit 0 set through u0.p1_2.b, so every call to i uses the same arguments.
 */
package com.telriza.app.screens;

public final class PaddedContent implements I4.p_2 {
    public final G0.j_2 modifier;
    public final float padding;
    public final int flags;

    public PaddedContent(G0.j_2 modifier, float padding, int flags) {
        this.modifier = modifier;
        this.padding = padding;
        this.flags = flags;
    }

    @Override
    public final Object i(Object $composer, Object $changed) {
        u0.k_2 composer = (u0.k_2) $composer;
        ((Integer) $changed).intValue();
        MineScreenComponents.progressBar(this.modifier, this.padding, composer, u0.p1_2.b(this.flags | 1));
        return u4.q_2.a;
    }
}
