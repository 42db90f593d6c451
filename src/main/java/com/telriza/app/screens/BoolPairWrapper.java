/*
 * Captures the arguments of one PaipanScreenKt.renderCompassRow call so that the two-argument i
 * method can make that call later, passing the stored values along with the composer object it is
 * given.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.YaoLine;

public final class BoolPairWrapper implements I4.p_2 {
    public final G0.j_2 $modifier;
    public final boolean $showAll;
    public final boolean $showWater;
    public final YaoLine $q;
    public final int $$changed;

    public BoolPairWrapper(YaoLine yao, G0.j_2 modifier, boolean p2, boolean p3, int i) {
        this.$q = yao;
        this.$modifier = modifier;
        this.$showAll = p2;
        this.$showWater = p3;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj1) {
        final u0.k_2 $composer = (u0.k_2) obj;
        ((Integer) obj1).intValue();
        // The integer argument is read only for its cast; the stored flag word gets bit 0 set,
        // e.g. 6 becomes 7, before it is converted.
        final int $changed = u0.p1_2.b(this.$$changed | 1);
        PaipanScreenKt.renderCompassRow(this.$q, this.$modifier, this.$showAll, this.$showWater, $composer, $changed);
        return u4.q_2.a;
    }
}
