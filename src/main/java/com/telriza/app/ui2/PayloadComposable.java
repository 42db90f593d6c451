/*
 * Wraps one argument for one of two calls. When i is 0 it calls DividendPanel, with the argument
 * as a K4.a_2. For any other i it calls renderEntryList, with the argument as a PaipanDlrChart.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.PaipanDlrChart;

public final class PayloadComposable implements K4.p_2 {
    public final int i;
    public final Object $ctx;
    public final int $changed;

    /**
     * The arguments come in the order changed, selector, value, not in field order. Swapping the
     * two ints still compiles.
     */
    public PayloadComposable(int changed, int i, Object ctx) {
        this.i = i;
        this.$ctx = ctx;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.i;
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int changedFlags = I4.a_2.x(this.$changed | 1);
                DividendScreen.DividendPanel((K4.a_2) this.$ctx, composer, changedFlags);
                return w4.q_2.a;
            default:
                // Both branches set the lowest bit of $changed before I4.a_2.x.
                int changedFlags2 = I4.a_2.x(this.$changed | 1);
                AlmanacInfoKt.renderEntryList((PaipanDlrChart) this.$ctx, composer, changedFlags2);
                return w4.q_2.a;
        }
    }
}
