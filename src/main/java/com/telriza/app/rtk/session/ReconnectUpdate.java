/*
 * Builds a LinkState update that counts a GGA report as ModeUpdate does and also raises ggaSeeded
 * by one each time it is applied, storing text after Q4.p_2.p0.
 */
package com.telriza.app.rtk.session;

public final class ReconnectUpdate implements I4.l_2 {
   public final boolean primary;
   public final String text;

   public ReconnectUpdate(String text, boolean primary) {
      this.primary = primary;
      this.text = text;
   }

   @Override
   public final Object b(Object o) {
      LinkState state = (LinkState)o;
      int sent = state.getGgaSent() + 1;
      int ok = this.primary ? state.getGgaOk() + 1 : state.getGgaOk();
      int fail = this.primary ? state.getGgaFail() : state.getGgaFail() + 1;
      // Example: sent 7, ok 6, fail 1, seeded 2 with primary true gives sent 8, ok 7, fail 1,
      // seeded 3.
      int seeded = state.getGgaSeeded() + 1;
      // Set mask bits keep the current value of the corresponding field.
      return LinkState.copy$default(state, null, null, 0L, 0L, false, 0, null, 0L, null, null, null, 0L, null, false, 0, 0L, sent, ok, fail, Q4.p_2.p0(this.text).toString(), seeded, 0, null, null, 0, null, null, null, null, null, 1071710207);
   }
}
