/*
 * Two-argument callback that calls DianjiReadScreenKt.BookmarkBar again with the captured name,
 * enabled flag, colors, two click callbacks and changed bits, using the first argument as the
 * composer.
 */
package com.telriza.app.dianji;

public final class ParamsInvoker implements I4.p_2 {
   public final String $name;
   public final boolean $enabled;
   public final ReadColors $state;
   public final I4.a_2 $onSuccess;
   public final I4.a_2 $onFailure;
   public final int $$changed;

   public ParamsInvoker(String name, boolean enabled, ReadColors state, I4.a_2 onSuccess, I4.a_2 onFailure, int changed) {
      this.$name = name;
      this.$enabled = enabled;
      this.$state = state;
      this.$onSuccess = onSuccess;
      this.$onFailure = onFailure;
      this.$$changed = changed;
   }

   @Override
   public final Object i(Object composerArg, Object changedArg) {
      u0.k_2 composer = (u0.k_2)composerArg;
      ((Integer)changedArg).intValue();
      // Captured changed 0 becomes 1 before it goes through u0.p1_2.b. The incoming integer
      // argument is unboxed but ignored.
      int flags = u0.p1_2.b($$changed | 1);
      DianjiReadScreenKt.BookmarkBar(this.$name, this.$enabled, this.$state, this.$onSuccess, this.$onFailure, composer, flags);
      return u4.q_2.a;
   }
}
