/*
 * Passes the captured text, timestamp and slot to RtkComposablesKt.glyphBadge on each call to i,
 * with flags OR 1.
 */
package com.telriza.app.ui2;

public final class LongTextCallback implements K4.p_2 {
    public final String text;
    public final long timestamp;
      public final int slot;
      public final int flags;
    /**
     * The constructor order is slot, flags, timestamp, text, which reverses the order of the three
     * values glyphBadge receives.
     */
    public LongTextCallback(int slot, int flags, long timestamp, String text) {
        this.text = text;
        this.timestamp = timestamp;
        this.slot = slot;
        this.flags = flags;
    }
    @Override
    public final Object i(Object c, Object changed) {
        t0.k_2 applier = (t0.k_2)c;
        ((Number)changed).intValue();
        RtkComposablesKt.glyphBadge(this.text, this.timestamp, this.slot, applier, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
   }
}
