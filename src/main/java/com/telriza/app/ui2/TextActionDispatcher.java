/*
 * Adapts one of two composable calls to the two-argument K4.p_2 shape: type 0 renders
 * MagDeclScreensKt.InfoRow and any other value renders AlmanacInfoKt.drawLabel. Both receive label
 * and str, in that order, with the composer and I4.a_2.x of modifier ORed with 1. The constructor
 * takes str first and str2 last, and stores them as label and str.
 */
package com.telriza.app.ui2;

public final class TextActionDispatcher implements K4.p_2 {
    public final String label;
    public final int modifier;
    public final String str;
    public final int type;

    public TextActionDispatcher(String str, int i, int i2, String str2) {
        this.type = i2;
        this.label = str;
        this.str = str2;
        this.modifier = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        switch (this.type) {
            case 0:
                ((Integer) obj2).intValue();
                int changed = I4.a_2.x(this.modifier | 1);
                MagDeclScreensKt.InfoRow(this.label, this.str, composer, changed);
                return w4.q_2.a;
            default:
                ((Integer) obj2).intValue();
                int changed2 = I4.a_2.x(this.modifier | 1);
                AlmanacInfoKt.drawLabel(this.label, this.str, composer, changed2);
                return w4.q_2.a;
        }
    }
}
