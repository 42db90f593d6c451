/*
 * Restart lambda that redraws V4ScreensTKt.BearingCard from a nullable latitude, longitude and
 * altitude. The composer's changed value is ignored; the stored changedMask, with bit 0 set, is
 * converted for the call.
 */
package com.telriza.app.screens;

import app.function.Binary;
import runtime.BitUtils;
import runtime.Composer;
import core.Unit;

public final class LatLonContent implements Binary {
   public final Double latitude;
   public final Double longitude;
   public final Double altitude;
   public final int changedMask;
   public final int extraMask;

   public LatLonContent(Double latitude, Double longitude, Double altitude, int changedMask, int extraMask) {
      this.latitude = latitude;
      this.longitude = longitude;
      this.altitude = altitude;
      this.changedMask = changedMask;
      this.extraMask = extraMask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = BitUtils.updateChangedFlags(this.changedMask | 1);
      // Only changedMask is converted; extraMask is passed exactly as stored, as the last
      // argument.
      V4ScreensTKt.BearingCard(this.latitude, this.longitude, this.altitude, composer, flags, this.extraMask);
      return Unit.INSTANCE;
   }
}
