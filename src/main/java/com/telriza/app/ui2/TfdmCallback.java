/*
 * Draws ComposeWidgets.renderRangeCard again with the captured slot and MeasureItem on each call
 * to i, passing flags with its lowest bit set (4 becomes 5).
 */
package com.telriza.app.ui2;

import com.telriza.app.tfdm.MeasureItem;

public final class TfdmCallback implements K4.p_2 {
    public final int slot;
    public final MeasureItem source;
      public final int flags;
    public TfdmCallback(int slot, MeasureItem source, int flags) {
        this.slot = slot;
        this.source = source;
        this.flags = flags;
    }
    @Override
    public final Object i(Object c, Object changed) {
        // The second argument is only unboxed; a value that is not a Number throws
        // ClassCastException.
        t0.k_2 applier = (t0.k_2)c;
        ((Number)changed).intValue();
        ComposeWidgets.renderRangeCard(
                this.slot, this.source, applier, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
   }
}
