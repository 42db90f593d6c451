/*
 * Captures the arguments of one showLabeledRow call, namely size, label, value, color, a highlight
 * flag, changed and defaults, and replays that call with the composer passed to i each time i
 * runs.
 */
package com.telriza.app.shop;

import I4.p_2;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

public final class ItemSaveHandler implements p_2 {
    public final long color;
    public final String label;
    public final String value;
    public final float size;
    public final boolean highlighted;
    public final int changed;
    public final int defaults;
    public ItemSaveHandler(float size, int changed, int defaults, long color, String label, String value, boolean highlighted) {
        this.label = label;
        this.value = value;
        this.color = color;
        this.size = size;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        k_2 composer = (k_2) p1;
        ((Number) p2).intValue();
        // Only changed gets its lowest bit set, while defaults passes through as stored; the
        // argument order here must match showLabeledRow's signature.
        OrderConfirmScreenKt.showLabeledRow(this.size, p1_2.b(this.changed | 1), this.defaults, this.color, this.label, this.value, composer, this.highlighted);
        return q_2.a;
    }
}
