/*
 * Writes a fixed int into a state holder when invoked. Mode 0 sets it as a boxed Integer, and any
 * other mode writes it through k and also records it as the home tab.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.AppState2;

public final class IntSetAction implements I4.a_2 {
   public final int mode;

   public final int value;

   public final u0.n0_2 target;

   /**
    * The argument order is value, target, mode.
    */
   public IntSetAction(int arg0, u0.n0_2 arg1, int arg2) {
      mode = arg2;
      value = arg0;
      target = arg1;
   }

   @Override
   public final Object a() {
      switch (this.mode) {
       case 0:
         this.target.setValue(Integer.valueOf(this.value));
         return u4.q_2.a;

       default:
         // In this mode target must be a u0.k0_2, or the cast fails.
         u0.k0_2 intState = (u0.k0_2)this.target;
         int newValue = this.value;
         intState.k(newValue);
         AppState2.setHomeTab(newValue);
         return u4.q_2.a;

      }
   }
}
