/*
 * Runs one LoginScreenKt.TextInputField call again with the icon, title, value callback, subtitle
 * and capBy captured at construction, passing u0.k_2 taken from the first argument of i.
 */
package com.telriza.app.ui;

import d0.Q0_2;

import u0.p1_2;

public final class TitledContent implements I4.p_2 {
   public final Q0_2 $icon;
   public final String $title;
   public final I4.l_2 $value;
   public final String $subtitle;
   public final int $capBy;
   public final int $$dirty;

   public TitledContent(final Q0_2 $icon, final String $title, final I4.l_2 $value, final String $subtitle, final int $capBy, final int $$dirty) {
      this.$icon = $icon;
      this.$title = $title;
      this.$value = $value;
      this.$subtitle = $subtitle;
      this.$capBy = $capBy;
      this.$$dirty = $$dirty;
   }

   @Override
   public final Object i(Object var1, Object var2) {
      u0.k_2 $composer = (u0.k_2) var1;
      // The dirty bits, with bit 0 forced on, go through p1_2.b, so a stored 2 becomes 3 before
      // the call.
      int flags = p1_2.b(this.$$dirty | 1);
      String subtitle = this.$subtitle;
      int capBy = this.$capBy;
      LoginScreenKt.TextInputField(this.$icon, this.$title, this.$value, subtitle, capBy, $composer, flags);
      return u4.q_2.a;
   }
}
