/*
 * Restart lambda that redraws V4ScreensTKt.ProgressRing from the captured coordinates, label,
 * sweep range and active flag. It ignores the changed value it receives and passes the stored
 * changedMask with bit 0 forced on, after BitUtils.updateChangedFlags.
 */
package com.telriza.app.screens;

import app.function.Binary;
import runtime.BitUtils;
import runtime.Composer;
import core.Unit;

public final class CoordinateContent implements Binary {
   /**
    * Boxed Doubles, so latitude and longitude may be null; ProgressRing receives them unchanged.
    */
   public final Double latitude;
   public final Double longitude;
   public final String label;
   public final double sweepStart;
   public final double sweepEnd;
   public final boolean active;
   public final int changedMask;

   public CoordinateContent(Double latitude, Double longitude, String label, double sweepStart, double sweepEnd, boolean active, int changedMask) {
      this.latitude = latitude;
      this.longitude = longitude;
      this.label = label;
      this.sweepStart = sweepStart;
      this.sweepEnd = sweepEnd;
      this.active = active;
      this.changedMask = changedMask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // OR-ing 1 sets the lowest bit of the mask before conversion, the same way the other restart
      // lambdas here do.
      int flags = BitUtils.updateChangedFlags(this.changedMask | 1);
      V4ScreensTKt.ProgressRing(
         this.latitude,
         this.longitude,
         this.label,
         this.sweepStart,
         this.sweepEnd,
         this.active,
         composer,
         flags
      );
      return Unit.INSTANCE;
   }
}
