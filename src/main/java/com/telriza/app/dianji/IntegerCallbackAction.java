/*
 * Zero-argument function that captures an integer, a mode and a one-argument callback, and returns
 * Unit after calling the callback once.
 */
package com.telriza.app.dianji;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes the captured integer to the callback. */
public final class IntegerCallbackAction implements Function0 {
   public final int $operands;
   public final Function1 $operator;
   public final int $mode;

   public IntegerCallbackAction(int operands, int mode, Function1 operator) {
      this.$mode = mode;
      this.$operator = operator;
      this.$operands = operands;
   }

   @Override
   public final Object invoke() {
      // Both branches do the same thing, so the mode has no effect on the result: with operands 3,
      // mode 0 and mode 5 each box 3, call operator.invoke(3) and return Unit.INSTANCE.
      switch (this.$mode) {
         case 0:
            Integer value = this.$operands;
            this.$operator.invoke(value);
            return Unit.INSTANCE;
         default:
            Integer otherValue = this.$operands;
            this.$operator.invoke(otherValue);
            return Unit.INSTANCE;
      }
   }
}
