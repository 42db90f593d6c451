/*
 * Runs LoginScreenKt.SectionCard again with the captured enabled flag and text, using u0.k_2 from
 * the first argument of i and the changed bits, with bit 0 set, passed through p1_2.b.
 */
package com.telriza.app.ui;

import u0.p1_2;

public final class ToggleContent implements I4.p_2 {
   public final boolean $enabled;
   public final C0.a_2 $text;
   public final int $$changed;

   public ToggleContent(final boolean $enabled, final C0.a_2 $text, final int $$changed) {
      this.$enabled = $enabled;
      this.$text = $text;
      this.$$changed = $$changed;
   }

   @Override
   public final Object i(Object var1, Object var2) {
      u0.k_2 $composer = (u0.k_2) var1;
      int flags = p1_2.b(this.$$changed | 1);
      LoginScreenKt.SectionCard(this.$enabled, this.$text, $composer, flags);
      return u4.q_2.a;
   }
}
