/*
 * Holds the arguments of one AccountRowContent call to AppUtils.ConfirmDialog so it can be run
 * again with the same values. i casts its first argument to u0.k_2, ignores the second, and
 * forwards the stored values with the changed bits.
 */
package com.telriza.app.ui;

import E.AppUtils;
import u0.p1_2;

public final class AccountRowContent implements I4.p_2 {
   public final boolean $enabled;
   public final String title;
   public final String $subtitle;
   public final String $hint;
   public final I4.a_2 onCheckedChange;
   public final I4.a_2 onUpdate;
   public final int $$changed;

   public AccountRowContent(final boolean enabled, final String title, final String subtitle, final String hint, final I4.a_2 onCheckedChange, final I4.a_2 onUpdate, final int changed) {
      this.$enabled = enabled;
      this.title = title;
      this.$subtitle = subtitle;
      this.$hint = hint;
      this.onCheckedChange = onCheckedChange;
      this.onUpdate = onUpdate;
      this.$$changed = changed;
   }

   @Override
   public final Object i(Object var1, Object var2) {
      u0.k_2 $composer = (u0.k_2) var1;
      // ORing in 1 gives the value handed to p1_2.b its lowest bit set in every case, so a stored
      // 4 is passed as 5.
      int flags = p1_2.b(this.$$changed | 1);
      AppUtils.ConfirmDialog(this.$enabled, this.title, this.$subtitle, this.$hint, this.onCheckedChange, this.onUpdate, $composer, flags);
      return u4.q_2.a;
   }
}
