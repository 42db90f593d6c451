/*
 * Binds a CongChenOut, an enabled switch and a label to LuopanCardsKt.showLuopanResult, and calls
 * it with them on every call to i.
 */
package com.telriza.app.screens;

import com.telriza.app.rike.CongChenOut;

public final class ConfigInvoker implements I4.p_2 {
   public final CongChenOut target;
   public final boolean enabled;
   public final String label;
   public final int flags;

   public ConfigInvoker(CongChenOut target, boolean enabled, String label, int flags) {
      this.target = target;
      this.enabled = enabled;
      this.label = label;
      this.flags = flags;
   }

   @Override
   public final Object i(final Object composer, final Object changed) {
      ((Number)changed).intValue();
      // Only flags changes on the way through: its lowest bit is forced on, so 0 is passed as 1.
      LuopanCardsKt.showLuopanResult(this.target, this.enabled, this.label, (u0.k_2)composer, u0.p1_2.b(this.flags | 1));
      return u4.q_2.a;
   }
}
