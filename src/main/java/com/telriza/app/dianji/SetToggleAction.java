/*
 * Adds or removes one id in a set held in state, depending on a flag fixed at construction.
 */
package com.telriza.app.dianji;

import java.util.Set;

public final class SetToggleAction implements I4.a_2 {
   public final boolean flag;

   public final String text;

   public final u0.n0_2 state;

   public SetToggleAction(boolean arg0, String arg1, u0.n0_2 arg2) {
      this.flag = arg0;
      this.text = arg1;
      this.state = arg2;
   }

   @Override
   public final Object a() {
      boolean v = this.flag;
      String id = this.text;
      // The state is reassigned to whatever v4.D_2.S or U returns, once per call.
      u0.n0_2 target = this.state;
      // Add the id when the flag is set, otherwise remove it.
      target.setValue(v ? v4.D_2.S((Set)target.getValue(), id) : v4.D_2.U((Set)target.getValue(), id));
      return u4.q_2.a;
   }
}
