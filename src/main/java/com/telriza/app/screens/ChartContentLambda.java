/*
 * Replays a LuBanRuler.ResultCard call with the model, style, palette and action captured at
 * construction, and passes along the composer given to i.
 */
package com.telriza.app.screens;

public final class ChartContentLambda implements I4.p_2 {
    public final m4.e_2 model;
    public final m4.g_2 style;
    public final int flags;
    public final G0.j_2 palette;
    public final I4.a_2 action;

    public ChartContentLambda(m4.e_2 model, m4.g_2 style, G0.j_2 palette, I4.a_2 action, int flags) {
        this.model = model;
        this.style = style;
        this.palette = palette;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only the stored flags feed this value, with bit 0 set first (4 becomes 5); the Integer
        // argument is only cast.
        int updatedFlags = u0.p1_2.b(flags | 1);
        LuBanRuler.ResultCard(this.model, this.style, this.palette, this.action, composer, updatedFlags);
        return u4.q_2.a;
    }
}
