/*
 * Builds one of two rows from a stored text and I4.l_2 callback each time i runs. Mode 0 calls
 * FormWidgets.TextFieldRow and any other mode calls ChipRows.HourChipRow, both with flags bit 0
 * set.
 */
package com.telriza.app.screens;

public final class SwitchInvoker implements I4.p_2 {
   public final int mode;
   public final String text;
   public final I4.l_2 callback;
   public final int flags;

   /**
    * mode is the last constructor parameter but picks the row; text and callback go to whichever
    * row is chosen.
    */
   public SwitchInvoker(String text, I4.l_2 callback, int flags, int mode) {
      this.mode = mode;
      this.text = text;
      this.callback = callback;
      this.flags = flags;
   }

   @Override
   public final Object i(final Object composer, final Object changed) {
      int mode = this.mode;
      ((Number)changed).intValue();
      switch (mode) {
         case 0:
            FormWidgets.TextFieldRow(this.text, this.callback, (u0.k_2) composer, u0.p1_2.b(this.flags | 1));
            return u4.q_2.a;
         default:
            ChipRows.HourChipRow(this.text, this.callback, (u0.k_2) composer, u0.p1_2.b(this.flags | 1));
            return u4.q_2.a;
      }
   }
}
