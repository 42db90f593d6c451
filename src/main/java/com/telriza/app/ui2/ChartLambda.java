/*
 * Callable that redraws RtkComposablesKt.statusText with the captured label, the three longs from,
 * to and height, and the k_2 from its first argument. The changed mask is ORed with 1 and passed
 * through I4.a_2.x, and the Integer argument is only cast.
 */
package com.telriza.app.ui2;

public final class ChartLambda implements K4.p_2 {

   public final String $label;
   public final long $from;
   public final long $to;
   public final long $height;
   public final int $$changed;


   public ChartLambda(String label, long from, long to, long height, int changed) {
      this.$label = label;
      this.$from = from;
      this.$to = to;
      this.$height = height;
      this.$$changed = changed;
   }


   @Override
   public final Object i(Object composerObject, Object flagsObject) {
      t0.k_2 composer = (t0.k_2)composerObject;
      ((Integer)flagsObject).getClass();
      int changed = I4.a_2.x(this.$$changed | 1);
      long to = this.$to;
      long height = this.$height;
      RtkComposablesKt.statusText(this.$label, this.$from, to, height, composer, changed);
      return w4.q_2.a;
   }
}
