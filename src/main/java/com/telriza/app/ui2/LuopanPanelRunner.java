/*
 * One class for two draw calls. $kind 0 casts $dayChart to PaipanDlrChart for Common.DayChart, and
 * any other kind casts it to v4.F_2 for AlmanacScreens.SolarTerms. The object passed in must match
 * the kind, or the cast in i() throws ClassCastException.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.PaipanDlrChart;

public final class LuopanPanelRunner implements K4.p_2 {
    public final int $$changed;
    public final Object $dayChart;
    public final int $kind;

    /**
     * The first int is $$changed and the second is $kind, the reverse of the field order.
     */
    public LuopanPanelRunner(int i, int i2, Object obj) {
        this.$kind = i2;
        this.$dayChart = obj;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                t0.k_2 composer = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = I4.a_2.x(this.$$changed | 1);
                Common.DayChart((PaipanDlrChart) this.$dayChart, composer, updateChangedFlags);
                return w4.q_2.a;
            default:
                t0.k_2 composer2 = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = I4.a_2.x(this.$$changed | 1);
                AlmanacScreens.SolarTerms((v4.F_2) this.$dayChart, composer2, updateChangedFlags2);
                return w4.q_2.a;
        }
    }
}
