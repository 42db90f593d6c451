/*
 * Replays a device link status call with a stored device item, linked and connected booleans and a
 * click callback. invoke sets bit 0 of the stored changed mask, normalizes it with
 * updateChangedFlags and calls DeviceLinkStatus with the composer.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telriza.app.ui.DeviceItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewTask implements Function2 {
   public final DeviceItem item;
   public final boolean linked;
   public final boolean connected;
   public final Function0 onClick;
   public final int flags;

   public ViewTask(DeviceItem item, boolean linked, boolean connected, Function0 onClick, int flags) {
      this.item = item;
      this.linked = linked;
      this.connected = connected;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      ConnectScreenKt.DeviceLinkStatus(this.item, this.linked, this.connected, this.onClick, composer, changed);
      return Unit.INSTANCE;
   }
}
