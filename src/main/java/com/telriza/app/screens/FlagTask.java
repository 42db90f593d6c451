/*
 * Replays a pattern canvas call with a stored boolean. invoke sets bit 0 of the stored changed
 * mask, normalizes it with updateChangedFlags and calls PatternCanvas with the flag and composer.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagTask implements Function2 {
   public final boolean flag;
   public final int flags;

   /**
    * Takes flags before flag, the reverse of the field order.
    */
   public FlagTask(int flags, boolean flag) {
      this.flag = flag;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      TianxiScreenKt.PatternCanvas(this.flag, composer, changed);
      return Unit.INSTANCE;
   }
}
