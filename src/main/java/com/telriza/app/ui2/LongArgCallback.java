/*
 * Replays four captured values into RtkComposablesKt.drawableIcon on each call to i, forcing the
 * lowest bit of flags on (2 becomes 3).
 */
package com.telriza.app.ui2;

public final class LongArgCallback implements K4.p_2 {
    public final int slot;
      public final long timestamp;
      public final int count;
      public final int flags;
    /**
     * The constructor takes count before timestamp, but drawableIcon receives slot, timestamp,
     * count in that order.
     */
    public LongArgCallback(int slot, int count, int flags, long timestamp) {
        this.slot = slot;
        this.timestamp = timestamp;
        this.count = count;
        this.flags = flags;
    }
    @Override
    public final Object i(Object c, Object changed) {
        t0.k_2 applier = (t0.k_2)c;
        ((Number)changed).intValue();
        RtkComposablesKt.drawableIcon(
                this.slot, this.timestamp, this.count, applier, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
   }
}
