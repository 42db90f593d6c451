/*
 * Renders a colored button with a click handler. Kind 0 draws DianjiReadPartsKt.BackButton, and
 * any other kind draws ComposeWidgets.addMeasureButton. Both get the composer from i and changed
 * with its lowest bit set through I4.a_2.x.
 */
package com.telriza.app.dianji;

import com.telriza.app.ui2.ComposeWidgets;

public final class DjAsyncLambda implements K4.p_2 {

    public final int kind;

    public final long color;

    public final K4.a_2 onClick;

    public final int changed;

    /**
     * The first argument is changed and the second is kind, the reverse of the field order.
     */
    public DjAsyncLambda(int i, int i2, long j, K4.a_2 onClick) {
        this.kind = i2;
        this.color = j;
        this.onClick = onClick;
        this.changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.kind;
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                DianjiReadPartsKt.BackButton(this.color, this.onClick, composer, I4.a_2.x(this.changed | 1));
                return w4.q_2.a;
            default:
                ComposeWidgets.addMeasureButton(this.color, this.onClick, composer, I4.a_2.x(this.changed | 1));
                return w4.q_2.a;
        }
    }
}
