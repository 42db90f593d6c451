/*
 * Replays a north-arrow drawing for a fixed angle in degrees. invoke sets bit 0 of the stored
 * changed mask, normalizes it with updateChangedFlags and calls drawNorthArrow with the same angle
 * and the composer.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AngleTask implements Function2 {
   public final double degrees;
   public final int flags;

   public AngleTask(double degrees, int flags) {
      this.degrees = degrees;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      MagDeclinationKt.drawNorthArrow(this.degrees, composer, changed);
      return Unit.INSTANCE;
   }
}
