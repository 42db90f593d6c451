/*
 * Stores a label, two longs and a float and passes them in that order to AlmanacInfoKt.drawLabel
 * whenever i runs.
 */
package com.telriza.app.ui2;

public final class TimedLambda implements K4.p_2 {
   public final String label;
   public final long color;
   public final long start;
   public final float id;
   public final int $changed;

   public TimedLambda(String label, long color, long start, float id, int changed) {
      this.label = label;
      this.color = color;
      this.start = start;
      this.id = id;
      this.$changed = changed;
   }

   @Override
   public final Object i(Object o, Object o1) {
      t0.k_2 composer = (t0.k_2) o;
      // Only $changed, with bit 0 forced on, goes through I4.a_2.x. The second i argument is never
      // read.
      int dirty = I4.a_2.x($changed | 1);
      AlmanacInfoKt.drawLabel(label, color, start, id, composer, dirty);
      return w4.q_2.a;
   }
}
