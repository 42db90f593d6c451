/*
 * Replays an hour grid call with a stored list, selected index and selection callback. invoke sets
 * bit 0 of the stored changed mask, normalizes it with updateChangedFlags and passes it on with
 * the composer.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListTask implements Function2 {
   public final ArrayList hours;
   public final int index;
   public final Function1 onSelect;
   public final int flags;

   public ListTask(ArrayList hours, int index, Function1 onSelect, int flags) {
      this.hours = hours;
      this.index = index;
      this.onSelect = onSelect;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      com.telriza.app.v4.V4ScreensRikeDetailKt.HourGrid(this.hours, this.index, this.onSelect, composer, changed);
      return Unit.INSTANCE;
   }
}
