/*
 * Callable that takes a k_2 and an Integer, ignores the Integer, and runs
 * AppUpdateKt.AppUpdateChecker with the captured changed value ORed with 1 and passed through
 * I4.a_2.x.
 */
package com.telriza.app.update;

import K4.p_2;

import t0.k_2;

import w4.q_2;

public final class UpdateContentLambda implements p_2 {

   public final int $$changed;


   public UpdateContentLambda(int changed) {
      this.$$changed = changed;
   }


   @Override
   public final Object i(Object composerObject, Object flagsObject) {
      k_2 composer = (k_2)composerObject;
      ((Integer)flagsObject).intValue();
      AppUpdateKt.AppUpdateChecker(I4.a_2.x(this.$$changed | 1), composer);
      return q_2.a;
   }
}
