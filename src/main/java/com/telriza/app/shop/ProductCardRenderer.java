/*
 * Renders OrderDetailScreenKt.OrderInfoRow from a label, value, colour, emphasis flag, size and
 * defaults value captured at construction.
 */
package com.telriza.app.shop;

public final class ProductCardRenderer implements I4.p_2 {
    public final String label;
    public final String value;
    public final long color;
    public final boolean emphasized;
    public final float size;
    public final int changedFlags;
    public final int defaults;

    /**
     * The constructor takes its parameters in a different order from the fields, with size and the
     * two int values first.
     */
    public ProductCardRenderer(float size, int changedFlags, int defaults, long color, String label, String value, boolean emphasized) {
        this.label = label;
        this.value = value;
        this.color = color;
        this.emphasized = emphasized;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object composerValue, Object changed) {
        u0.k_2 composer = (u0.k_2) composerValue;
        ((Integer) changed).intValue();
        // Arguments follow OrderInfoRow's order: the composer comes next to last, and changedFlags
        // is sent with its lowest bit set via u0.p1_2.b.
        OrderDetailScreenKt.OrderInfoRow(this.size, u0.p1_2.b(this.changedFlags | 1), this.defaults, this.color, this.label, this.value, composer, this.emphasized);
        return u4.q_2.a;
    }
}
