/*
 * One-argument callback that casts its argument to Integer and stores it in the captured MutableIntState
 * holder through setIntValue; it always returns Unit.INSTANCE.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderChangeHandler implements Function1 {

   public final int variant;
   public final MutableIntState $state$delegate;


   public SliderChangeHandler(int variant, MutableIntState stateDelegate) {
      this.variant = variant;
      this.$state$delegate = stateDelegate;
   }


   @Override
   public final Object invoke(Object value) {
      int variant = this.variant;
      int intValue = (Integer)value;
      // Both branches perform the same store, so the variant has no effect on behavior. A
      // non-Integer argument throws ClassCastException, and a null throws NullPointerException on
      // unboxing, both before the switch runs.
      switch(variant) {
      case 0:
         this.$state$delegate.setIntValue(intValue);
         return Unit.INSTANCE;
      default:
         this.$state$delegate.setIntValue(intValue);
         return Unit.INSTANCE;
      }
   }
}
