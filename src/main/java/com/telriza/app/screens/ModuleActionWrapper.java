/*
 * Holds one object argument and a flag word and, depending on kind, passes a PaipanChart to
 * PaipanScreenKt.drawPaipan (kind 0) or an almanac.F_2 value to AlmanacScreen.WeatherSection (any
 * other kind).
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.PaipanChart;

public final class ModuleActionWrapper implements I4.p_2 {
    public final int $$changed;
    public final Object $p0;
    public final int kind;

    /**
     * The first int is the flag word and the second selects the kind; obj must match that kind's
     * expected type, or the cast in i throws.
     */
    public ModuleActionWrapper(int i, int i2, Object obj) {
        this.kind = i2;
        this.$p0 = obj;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int n = this.kind;
        final u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (n) {
            case 0: {
                final PaipanChart chart = (PaipanChart) this.$p0;
                int n2 = u0.p1_2.b(this.$$changed | 1);
                PaipanScreenKt.drawPaipan(chart, composer, n2);
                return u4.q_2.a;
            }
            default: {
                final almanac.F_2 result = (almanac.F_2) this.$p0;
                int n2 = u0.p1_2.b(this.$$changed | 1);
                AlmanacScreen.WeatherSection(result, composer, n2);
                return u4.q_2.a;
            }
        }
    }
}
