/*
 * Forwards the captured timestamp and float value to ArchiveScreens.IconBox each time i runs.
 */
package com.telriza.app.ui2;

public final class FloatArgCallback implements K4.p_2 {
    public final long timestamp;
      public final float value;
      public final int flags;
      public final int slot;
    public FloatArgCallback(long timestamp, float value, int flags, int slot) {
        this.timestamp = timestamp;
        this.value = value;
        this.flags = flags;
        this.slot = slot;
    }
    @Override
    public final Object i(Object c, Object changed) {
        t0.k_2 applier = (t0.k_2)c;
        ((Number)changed).intValue();
        // IconBox receives flags with bit 0 set (10 becomes 11) before slot, which is passed last
        // and unchanged.
        ArchiveScreens.IconBox(
                this.timestamp, this.value, applier, I4.a_2.x(this.flags | 1), this.slot);
        return w4.q_2.a;
   }
}
