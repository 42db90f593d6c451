/*
 * Replays an action item composable with a stored label, enabled state, modifier and click
 * callback. invoke sets bit 0 of the stored changed mask, normalizes it with updateChangedFlags
 * and passes everything on in the callee's order.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HouseTask implements Function2 {
   public final String label;
   public final boolean enabled;
   public final Modifier modifier;
   public final Function0 onClick;
   public final int flags;

   /**
    * The constructor order (flags, modifier, onClick, label, enabled) differs from the call order
    * in invoke, so callers must follow the constructor's order.
    */
   public HouseTask(int flags, Modifier modifier, Function0 onClick, String label, boolean enabled) {
      this.label = label;
      this.enabled = enabled;
      this.modifier = modifier;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      BackupScreens.ActionItem(this.label, this.enabled, this.modifier, this.onClick, composer, changed);
      return Unit.INSTANCE;
   }
}
