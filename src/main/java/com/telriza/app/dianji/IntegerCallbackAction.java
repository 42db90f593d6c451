package com.telriza.app.dianji;

/** Passes the captured integer to the callback. */
public final class IntegerCallbackAction implements I4.a_2 {
   public final int $operands;
   public final I4.l_2 $operator;
   public final int $mode;

   public IntegerCallbackAction(int operands, int mode, I4.l_2 operator) {
      this.$mode = mode;
      this.$operator = operator;
      this.$operands = operands;
   }

   @Override
   public final Object a() {
      switch (this.$mode) {
         case 0:
            Integer value = this.$operands;
            this.$operator.b(value);
            return u4.q_2.a;
         default:
            Integer otherValue = this.$operands;
            this.$operator.b(otherValue);
            return u4.q_2.a;
      }
   }
}
