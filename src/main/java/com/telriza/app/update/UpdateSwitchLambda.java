/*
 * One callable class serves two content functions, and the variant fixed at construction picks
 * which one. Each call drops the Integer argument. It passes the k_2 and the captured changed
 * value, ORed with 1 and run through I4.a_2.x, to the chosen function.
 */
package com.telriza.app.update;

import K4.p_2;

import com.telriza.app.ui2.V4ScreensDiscoverKt;

import t0.k_2;

import w4.q_2;

public final class UpdateSwitchLambda implements p_2 {

   public final int variant;
   public final int $$changed;


   public UpdateSwitchLambda(int changed, int variant) {
      this.variant = variant;
      this.$$changed = changed;
   }


   @Override
   public final Object i(Object composerObject, Object flagsObject) {
      int variant = this.variant;
      k_2 composer = (k_2)composerObject;
      ((Integer)flagsObject).intValue();
      // Variant 0 runs AppUpdateChecker; every other value, not only 1, runs OtherApps.
      switch(variant) {
      case 0:
         AppUpdateKt.AppUpdateChecker(I4.a_2.x(this.$$changed | 1), composer);
         return q_2.a;
      default:
         V4ScreensDiscoverKt.OtherApps(I4.a_2.x(this.$$changed | 1), composer);
         return q_2.a;
      }
   }
}
