package com.telriza.app.rtk.session;

public final class EnabledUpdate implements I4.l_2 {
   public final boolean enabled;

   public EnabledUpdate(boolean enabled) {
      this.enabled = enabled;
   }

   /**
    * Mask 0x3FFFFFEF clears only bit 4, so only the fifth field takes enabled and every other
    * field is kept.
    */
   @Override
   public final Object b(Object o) {
      // Set mask bits keep the current value of the corresponding field.
      return LinkState.copy$default((LinkState)o, null, null, 0L, 0L, this.enabled, 0, null, 0L, null, null, null, 0L, null, false, 0, 0L, 0, 0, 0, null, 0, 0, null, null, 0, null, null, null, null, null, 1073741807);
   }
}
