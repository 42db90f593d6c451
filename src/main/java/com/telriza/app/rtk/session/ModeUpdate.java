/*
 * Builds a LinkState update that counts one GGA report: the sent count always rises by one, and ok
 * or fail rises depending on primary, with text stored after Q4.p_2.p0.
 */
package com.telriza.app.rtk.session;

public final class ModeUpdate implements I4.l_2 {
   public final boolean primary;
   public final String text;

   public ModeUpdate(String text, boolean primary) {
      this.primary = primary;
      this.text = text;
   }

   @Override
   public final Object b(Object o) {
      LinkState state = (LinkState)o;
      int sent = state.getGgaSent() + 1;
      // Example: sent 4, ok 3, fail 1 with primary false gives sent 5, ok 3, fail 2.
      int ok = this.primary ? state.getGgaOk() + 1 : state.getGgaOk();
      // Set mask bits keep the current value of the corresponding field.
      return LinkState.copy$default(state, null, null, 0L, 0L, false, 0, null, 0L, null, null, null, 0L, null, false, 0, 0L, sent, ok, this.primary ? state.getGgaFail() : state.getGgaFail() + 1, Q4.p_2.p0(this.text).toString(), 0, 0, null, null, 0, null, null, null, null, null, 1072758783);
   }
}
