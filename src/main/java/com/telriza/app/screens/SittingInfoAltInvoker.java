/*
 * Stores a scale and an action. Each time i runs, it calls SittingScreens.sittingInfo with them,
 * the composer, and flags with bit 0 set.
 */
package com.telriza.app.screens;

public final class SittingInfoAltInvoker implements I4.p_2 {
   public final double scale;
   public final I4.a_2 action;
   public final int flags;

   public SittingInfoAltInvoker(double scale, I4.a_2 action, int flags) {
      this.scale = scale;
      this.action = action;
      this.flags = flags;
   }

   @Override
   public final Object i(final Object composer, final Object changed) {
      ((Number)changed).intValue();
      // Makes the same call as SittingInfoInvoker; for example, flags 2 is passed as 3.
      SittingScreens.sittingInfo(this.scale, this.action, (u0.k_2)composer, u0.p1_2.b(this.flags | 1));
      return u4.q_2.a;
   }
}
