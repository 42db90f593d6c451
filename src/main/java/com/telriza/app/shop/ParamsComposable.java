/*
 * Stores an edge size, two long colour values and the changed bits, and repeats
 * CustomerServiceScreenKt.drawBadge with them each time i is called.
 */
package com.telriza.app.shop;

public final class ParamsComposable implements K4.p_2 {
    public final float $edge;
    public final long $textColor$delegate;
    public final long $backgroundColor;
    public final int $$changed;

    public ParamsComposable(float edge, long textColor, long backgroundColor, int changed) {
        this.$edge = edge;
        this.$textColor$delegate = textColor;
        this.$backgroundColor = backgroundColor;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object o, Object o1) {
        t0.k_2 composer = (t0.k_2) o;
        ((Integer) o1).intValue();
        // Sets bit 0 of the stored changed value before it passes through I4.a_2.x into drawBadge.
        int flags = I4.a_2.x(this.$$changed | 1);
        CustomerServiceScreenKt.drawBadge(this.$edge, this.$textColor$delegate, this.$backgroundColor, composer, flags);
        return w4.q_2.a;
    }
}
