/*
 * Captures a checked flag, a toggle action and changed, and renders CartScreenKt.SelectCheckbox
 * with them when i is called with a composer.
 */
package com.telriza.app.shop;

public final class ToggleAction implements I4.p_2 {
   public final boolean checked;
   public final I4.a_2 onToggle;
   public final int changed;

   public ToggleAction(boolean checked, I4.a_2 onToggle, int changed) {
      this.checked = checked;
      this.onToggle = onToggle;
      this.changed = changed;
   }

   @Override
   public final Object i(Object o, Object o1) {
      u0.k_2 composer = (u0.k_2) o;
      ((Number) o1).intValue();
      // For example, changed 2 becomes 3 before passing through u0.p1_2.b.
      int flags = u0.p1_2.b(this.changed | 1);
      boolean isChecked = this.checked;
      I4.a_2 toggle = this.onToggle;
      CartScreenKt.SelectCheckbox(isChecked, toggle, composer, flags);
      return u4.q_2.a;
   }
}
