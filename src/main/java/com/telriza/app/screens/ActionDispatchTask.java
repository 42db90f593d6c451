/*
 * Holds the arguments of one of three composable calls and replays that call when invoked with a
 * Composer and a changed mask. Each constructor fixes a kind code and stores its own object in the
 * shared target field. invoke switches on kind, casts target back to the type that constructor
 * took, and passes label, flag and the adjusted flags along. Kind 0 draws a gender option with a
 * click callback, kind 1 shows an upgrade panel through a navigator, and any other kind shows a
 * luopan result.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telriza.app.rike.RikeTypes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionDispatchTask implements Function2 {
   /**
    * Only the constructors set this, to 0, 1 or 2. It picks the branch in invoke, and target must
    * hold the type that the matching constructor stored, or the cast there fails.
    */
   public final int kind;
   public final Object target;
   public final boolean flag;
   public final String label;
   public final int flags;

   public ActionDispatchTask(RikeTypes.CongChenOut result, boolean flag, String label, int flags) {
      this.kind = 2;
      this.target = result;
      this.flag = flag;
      this.label = label;
      this.flags = flags;
   }

   public ActionDispatchTask(AppNavigator navigator, String label, boolean flag, int flags) {
      this.kind = 1;
      this.target = navigator;
      this.label = label;
      this.flag = flag;
      this.flags = flags;
   }

   public ActionDispatchTask(String label, boolean flag, Function0 onClick, int flags) {
      this.kind = 0;
      this.label = label;
      this.flag = flag;
      this.target = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer) composerArg;
      Integer changedValue = (Integer) changedArg;
      switch (kind) {
         case 0: {
            changedValue.intValue();
            // Sets bit 0 of the stored mask, which is Compose's force bit, before normalizing it
            // with updateChangedFlags, so the replayed call recomposes. Every branch repeats this
            // step.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            BaziScreenKt.GenderOption(this.label, this.flag, (Function0) this.target, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            MemberCardKt.showUpgradePanel((AppNavigator) this.target, this.label, this.flag, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            changedValue.getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            boolean flag = this.flag;
            String label = this.label;
            // Any kind other than 0 or 1 lands here. Only the CongChenOut constructor sets kind 2,
            // so target is that result.
            LuopanCardsKt.showLuopanResult((RikeTypes.CongChenOut) this.target, flag, label, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
