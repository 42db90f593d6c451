/*
 * Two-argument callback that calls DianjiReadScreenKt.Divider again, using the captured enabled
 * flag, the first argument as the composer, and the captured changed bits.
 */
package com.telriza.app.dianji;

public final class BooleanFlagInvoker implements I4.p_2 {
   public final boolean $enabled;
   public final int $$changed;

   public BooleanFlagInvoker(int changed, boolean enabled) {
      this.$enabled = enabled;
      this.$$changed = changed;
   }

   @Override
   public final Object i(Object composerArg, Object changedArg) {
      u0.k_2 composer = (u0.k_2)composerArg;
      ((Integer)changedArg).intValue();
      // The second argument must be an Integer or the cast throws, but its value is ignored; only
      // the captured bits, with bit 0 forced on, are passed on.
      int flags = u0.p1_2.b($$changed | 1);
      DianjiReadScreenKt.Divider(this.$enabled, composer, flags);
      return u4.q_2.a;
   }
}
