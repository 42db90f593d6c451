/*
 * Callable that draws MagDeclScreensKt.DeclinationCard with the captured $digits double and the
 * k_2 from its first argument. The changed mask is ORed with 1 and passed through I4.a_2.x, and
 * the Integer argument is only unboxed and discarded.
 */
package com.telriza.app.ui2;

public final class ZoomContentLambda implements K4.p_2 {

   public final double $digits;
   public final int $$changed;


   public ZoomContentLambda(double digits, int changed) {
      this.$digits = digits;
      this.$$changed = changed;
   }


   @Override
   public final Object i(Object composerObject, Object flagsObject) {
      t0.k_2 composer = (t0.k_2)composerObject;
      ((Integer)flagsObject).intValue();
      int changed = I4.a_2.x(this.$$changed | 1);
      MagDeclScreensKt.DeclinationCard(this.$digits, composer, changed);
      return w4.q_2.a;
   }
}
