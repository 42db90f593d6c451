/*
 * Draws content through q0.B_2.b, with onDismiss as the first argument and
 * DismissDialogLambdas.contentLambda as the content.
 */
package com.telriza.app.ui2;

public final class DismissDialogContent implements K4.p_2 {
   final K4.a_2<w4.q_2> onDismiss;

   public DismissDialogContent(K4.a_2<w4.q_2> onDismiss) {
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object i(Object o, Object o1) {
      t0.k_2 composer = (t0.k_2) o;
      // When the low two bits of the second argument equal 2 and composer.B() is true,
      // composer.e() runs and nothing is drawn.
      if ((((Number) o1).intValue() & 3) == 2 && composer.B()) {
         composer.e();
      } else {
         K4.a_2<w4.q_2> dismiss = onDismiss;
         q0.B_2.b(dismiss, null, false, null, null, null, null, null, null, DismissDialogLambdas.contentLambda, composer, 805306368, 510);
      }

      return w4.q_2.a;
   }
}
