/*
 * Holds the inputs for ProjectScreens.submitRecord. Each time a runs, it calls submitRecord with
 * the enabled switch, context, NavActions, both n0_2 states and the list, in that order.
 */
package com.telriza.app.screens;

import android.content.Context;

public final class InitRunnable implements I4.a_2 {
   public final boolean enabled;
   public final Context context;
   public final NavActions dialog;
   public final u0.n0_2 nameState;
   public final u0.n0_2 valueState;
   public final u0.k0_2 list;

   public InitRunnable(boolean enabled, Context context, NavActions dialog, u0.n0_2 nameState, u0.n0_2 valueState, u0.k0_2 list) {
      this.enabled = enabled;
      this.context = context;
      this.dialog = dialog;
      this.nameState = nameState;
      this.valueState = valueState;
      this.list = list;
   }

   @Override
   public final Object a() {
      // Nothing is read or checked here; every value is passed exactly as captured when the object
      // was built.
      ProjectScreens.submitRecord(this.enabled, this.context, this.dialog, this.nameState, this.valueState, this.list);
      return u4.q_2.a;
   }
}
