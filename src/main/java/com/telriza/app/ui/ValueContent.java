/*
 * Runs LoginScreenKt.Divider again with the captured long value and modifier, taking u0.k_2 from
 * the first argument of i and passing the changed bits, with bit 0 set, through p1_2.b.
 */
package com.telriza.app.ui;

import u0.p1_2;

public final class ValueContent implements I4.p_2 {
   public final long $value;
   public final G0.j_2 $modifier;
   public final int $$changed;

   public ValueContent(final long $value, final G0.j_2 $modifier, final int $$changed) {
      this.$value = $value;
      this.$modifier = $modifier;
      this.$$changed = $$changed;
   }

   @Override
   public final Object i(Object var1, Object var2) {
      u0.k_2 $composer = (u0.k_2) var1;
      int flags = p1_2.b(this.$$changed | 1);
      LoginScreenKt.Divider(this.$value, this.$modifier, $composer, flags);
      return u4.q_2.a;
   }
}
