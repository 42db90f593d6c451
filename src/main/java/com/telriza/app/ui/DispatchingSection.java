/*
 * Runs one of three calls again from a single untyped argument chosen by id: 0 passes it as a
 * LinkState to SolutionCard, 1 as a List to drawRecordList, and any other id as a callback to
 * ShowPicker.
 */
package com.telriza.app.ui;

import com.telriza.app.rtk.session.LinkState;
import com.telriza.app.screens.AboutPage;
import com.telriza.app.screens.V4ScreensDHubKt;

import java.util.List;

import u0.p1_2;

public final class DispatchingSection implements I4.p_2 {
   public final Object $state;
   public final int $$changed;
   public final int id;

   /**
    * id and $state must agree, because the cast in i is the only type check. For example, id 1
    * with a LinkState throws when i runs.
    */
   public DispatchingSection(final int $$changed, final int id, final Object $state) {
      this.id = id;
      this.$state = $state;
      this.$$changed = $$changed;
   }

   @Override
   public final Object i(Object var1, Object var2) {
      u0.k_2 $composer = (u0.k_2) var1;
      switch (this.id) {
         case 0: {
            int flags = p1_2.b(this.$$changed | 1);
            RtkSetupScreenKt.SolutionCard((LinkState) this.$state, $composer, flags);
            return u4.q_2.a;
         }
         case 1: {
            int flags = p1_2.b(this.$$changed | 1);
            V4ScreensDHubKt.drawRecordList((List) this.$state, $composer, flags);
            return u4.q_2.a;
         }
         default: {
            int flags = p1_2.b(this.$$changed | 1);
            AboutPage.ShowPicker((I4.a_2) this.$state, $composer, flags);
            return u4.q_2.a;
         }
      }
   }
}
