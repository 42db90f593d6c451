/*
 * Calls SurveyScreens.TintedContentPanel again with a stored start, end, G0.j_2 value and I4.q_2
 * value on each call to i.
 */
package com.telriza.app.screens;

public final class TintedContentPanelInvoker implements I4.p_2 {
   public final long start;
   public final long end;
   public final G0.j_2 luopan;
   public final I4.q_2 state;
   public final int flags;
   public final int index;

   public TintedContentPanelInvoker(long start, long end, G0.j_2 luopan, I4.q_2 state, int flags, int index) {
      this.start = start;
      this.end = end;
      this.luopan = luopan;
      this.state = state;
      this.flags = flags;
      this.index = index;
   }

   @Override
   public final Object i(final Object composer, final Object changed) {
      ((Number)changed).intValue();
      // index goes last and unchanged, after flags, which has bit 0 set; for example, 14 is passed
      // as 15.
      SurveyScreens.TintedContentPanel(this.start, this.end, this.luopan, this.state, (u0.k_2)composer, u0.p1_2.b(this.flags | 1), this.index);
      return u4.q_2.a;
   }
}
