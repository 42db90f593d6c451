/*
 * A composable lambda that redraws drawStatusCard from an id, a G0.j_2 handle, two strings and a
 * flag captured at construction.
 */
package com.telriza.app.screens;

public final class LongActionLambda implements I4.p_2 {
    public LongActionLambda(int changed, long id, G0.j_2 handle, String first, String second, boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.id = id;
        this.handle = handle;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // drawStatusCard takes the mask first, the composer second to last and the flag last,
        // which differs from the constructor's order. The mask is built from changed | 1.
        ConnectScreenKt.drawStatusCard(u0.p1_2.b(this.changed | 1), this.id, this.handle, this.first, this.second, $composer, this.flag);
        return u4.q_2.a;
    }

    public final String first;
    public final String second;
    public final boolean flag;
    public final long id;
    public final G0.j_2 handle;
    public final int changed;
}
