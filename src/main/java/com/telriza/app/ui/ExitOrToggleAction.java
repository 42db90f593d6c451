/*
 * Acts on a boolean state holder in one of two modes chosen by id. In mode 0 the first call only
 * sets the state true, and a later call while it is still true finishes the hosting activity and
 * ends the process. The other mode flips the chuanshan setting, with a membership check before
 * turning it on, and saves the new value to AppPrefs.
 */
package com.telriza.app.ui;

import android.app.Activity;
import android.content.Context;

import com.telriza.app.screens.MemberCardKt;

import app.data.AppPrefs;
import u0.n0_2;

public final class ExitOrToggleAction implements I4.a_2 {
   public final int id;
   public final Context $context;
   public final n0_2 $chuanshan$delegate;

   public ExitOrToggleAction(final Context $context, final n0_2 var2, final int var3) {
      this.id = var3;
      this.$context = $context;
      this.$chuanshan$delegate = var2;
   }

   @Override
   public final Object a() {
      switch (this.id) {
         case 0: {
            n0_2 state = this.$chuanshan$delegate;
            // A second call closes the activity and ends the process
            if ((Boolean) state.getValue()) {
               Context context = this.$context;
               Activity activity;
               // A context that is not an Activity skips finish, so only the process exit runs.
               if (context instanceof Activity) {
                  activity = (Activity) context;
               } else {
                  activity = null;
               }
               if (activity != null) {
                  activity.finish();
               }
               System.exit(0);
               // System.exit does not return normally, so this throw exists only to give the
               // branch a way to end.
               throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
            state.setValue(Boolean.TRUE);
            return u4.q_2.a;
         }
         default: {
            n0_2 state = this.$chuanshan$delegate;
            u4.q_2 result;
            // Turning it on needs the membership; turning it off does not
            if (!(Boolean) state.getValue() && !MemberCardKt.requireMembership(this.$context, "chuanshan_72", "SVIP")) {
               result = u4.q_2.a;
            } else {
               state.setValue(!(Boolean) state.getValue());
               boolean enabled = (Boolean) state.getValue();
               AppPrefs.setChuanshan(enabled);
               result = u4.q_2.a;
            }
            return result;
         }
      }
   }
}
