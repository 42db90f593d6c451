/*
 * Runs one of four calls again, chosen by id, each given one argument whose type depends on the
 * branch: 0 an RtkViewModel, 1 a FuxingshanOutcome, 2 a PaipanChart, anything else a QiMenPalace.
 * The argument is stored untyped in $profile and cast inside i.
 */
package com.telriza.app.ui;

import com.telriza.app.luopanapi.PaipanChart;
import com.telriza.app.tianxing.FuxingshanOutcome;
import com.telriza.app.screens.PaipanScreenKt;
import com.telriza.app.screens.RikeScreenComposables;
import com.telriza.app.screens.V4ScreensDHubKt;

import almanac.QiMenPalace;
import u0.p1_2;

public final class DispatchingPanel implements I4.p_2 {
   public final Object $profile;
   public final int $$changed;
   public final int id;

   /**
    * Nothing checks that $profile matches id. A mismatched pair, such as id 2 with a QiMenPalace,
    * throws ClassCastException only when i runs.
    */
   public DispatchingPanel(final int $$changed, final int id, final Object $profile) {
      this.id = id;
      this.$profile = $profile;
      this.$$changed = $$changed;
   }

   @Override
   public final Object i(Object var1, Object var2) {
      u0.k_2 $composer = (u0.k_2) var1;
      switch (this.id) {
         case 0: {
            int flags = p1_2.b(this.$$changed | 1);
            RtkSetupScreenKt.ConnectionScreen((RtkViewModel) this.$profile, $composer, flags);
            return u4.q_2.a;
         }
         case 1: {
            int flags = p1_2.b(this.$$changed | 1);
            V4ScreensDHubKt.StateCard((FuxingshanOutcome) this.$profile, $composer, flags);
            return u4.q_2.a;
         }
         case 2: {
            int flags = p1_2.b(this.$$changed | 1);
            PaipanScreenKt.renderDetailList((PaipanChart) this.$profile, $composer, flags);
            return u4.q_2.a;
         }
         default: {
            int flags = p1_2.b(this.$$changed | 1);
            RikeScreenComposables.PalaceInfoLabels((QiMenPalace) this.$profile, $composer, flags);
            return u4.q_2.a;
         }
      }
   }
}
