/*
 * Wraps a PermissionCheckAction so callers can trigger it through launch(), which invokes its a()
 * once per call.
 */
package com.telriza.app.ui;

import com.telriza.app.shop.PermissionCheckAction;

public final class LaunchButtonState {
   public static final int $stable = 0;
   private final I4.a_2<u4.q_2> doLaunch;

   public LaunchButtonState(final PermissionCheckAction doLaunch) {
      this.doLaunch = doLaunch;
   }

   public final void launch() {
      this.doLaunch.a();
   }
}
