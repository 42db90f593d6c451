/*
 * One-argument callback that casts its argument to Integer and stores it in the captured m0_2
 * holder through k; it always returns q_2.a.
 */
package com.telriza.app.ui2;

public final class SliderChangeHandler implements K4.l_2 {

   public final int variant;
   public final t0.m0_2 $state$delegate;


   public SliderChangeHandler(int variant, t0.m0_2 stateDelegate) {
      this.variant = variant;
      this.$state$delegate = stateDelegate;
   }


   @Override
   public final Object b(Object value) {
      int variant = this.variant;
      int intValue = (Integer)value;
      // Both branches perform the same store, so the variant has no effect on behavior. A
      // non-Integer argument throws ClassCastException, and a null throws NullPointerException on
      // unboxing, both before the switch runs.
      switch(variant) {
      case 0:
         this.$state$delegate.k(intValue);
         return w4.q_2.a;
      default:
         this.$state$delegate.k(intValue);
         return w4.q_2.a;
      }
   }
}
