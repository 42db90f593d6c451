package com.telriza.app.dianji;

public final class ValueSetAction implements I4.a_2 {
   public final int value;

   public final u0.n0_2 target;

   public ValueSetAction(int arg0, u0.n0_2 arg1) {
      this.value = arg0;
      this.target = arg1;
   }

   @Override
   public final Object a() {
      // Stores the value boxed as an Integer and replaces whatever the state held.
      this.target.setValue(Integer.valueOf(this.value));
      return u4.q_2.a;
   }
}
