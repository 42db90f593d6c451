/*
 * Calls SurveyScreens.GlyphIcon again with a stored text, id and mode on each call to i, passing
 * flags with bit 0 set.
 */
package com.telriza.app.screens;

public final class KeyStateInvoker implements I4.p_2 {
   public final String text;
   public final long id;
   public final int mode;
   public final int flags;

   /**
    * Takes mode, flags and id before text, while GlyphIcon receives text, id, then mode.
    */
   public KeyStateInvoker(int mode, int flags,long id, String text) {
      this.text = text;
      this.id = id;
      this.mode = mode;
      this.flags = flags;
   }

   @Override
   public final Object i(final Object composer, final Object changed) {
      ((Number)changed).intValue();
      SurveyScreens.GlyphIcon(this.text, this.id, this.mode, (u0.k_2)composer, u0.p1_2.b(this.flags | 1));
      return u4.q_2.a;
   }
}
