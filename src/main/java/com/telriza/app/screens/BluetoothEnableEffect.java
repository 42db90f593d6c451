/*
 * Composable content lambda that draws a text button labelled by
 * DeviceDialogLambdas.bluetoothPermLambda. Its click handler is a MultiActionTask built from the
 * context and the two activity launchers. The handler is cached in the composition and rebuilt
 * only when one of those three inputs changes.
 */
package com.telriza.app.screens;

import android.content.Context;
import android.content.Intent;
import app.function.Binary;
import app.function.Nullary;
import com.telriza.app.shop.MultiActionTask;
import activity.PermissionLauncher;
import result.ActivityResult;
import java.util.Map;
import material.Buttons;
import runtime.Composer;
import core.Unit;

public final class BluetoothEnableEffect implements Binary {
   final PermissionLauncher<String[], Map<String, Boolean>> btConnectPermLauncher;
   final PermissionLauncher<Intent, ActivityResult> enableBtLauncher;
   final Context ctx;

   public BluetoothEnableEffect(Context ctx, PermissionLauncher<String[], Map<String, Boolean>> btConnectPermLauncher, PermissionLauncher<Intent, ActivityResult> enableBtLauncher) {
      this.ctx = ctx;
      this.btConnectPermLauncher = btConnectPermLauncher;
      this.enableBtLauncher = enableBtLauncher;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The low two bits of the changed value equal to 2, while the composer is skipping, mean no
      // input changed, so the whole group is skipped instead of recomposed.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceGroup(-764720191);
         // Non-short-circuit | makes changed() run for all three inputs on each pass, so each one
         // is compared and recorded even when an earlier one already differs.
         boolean changed = composer.changed(this.ctx) | composer.changed(this.btConnectPermLauncher) | composer.changed(this.enableBtLauncher);
         Context context = this.ctx;
         PermissionLauncher<String[], Map<String, Boolean>> permLauncher = this.btConnectPermLauncher;
         PermissionLauncher<Intent, ActivityResult> enableLauncher = this.enableBtLauncher;
         Object remembered = composer.rememberedValue();
         // Build a new task on first composition (empty slot) or when any input changed; otherwise
         // reuse the cached one so the click handler object stays the same across recompositions.
         if (changed || remembered == Composer.ComposerCompanion.ComposerEmpty) {
            remembered = new MultiActionTask(context, permLauncher, enableLauncher, 2);
            composer.updateRememberedValue(remembered);
         }

         Nullary onClick = (Nullary)remembered;
         // Closes the replace group opened above; the start and end calls must stay paired around
         // the remembered value.
         composer.endReplaceGroup();
         DeviceDialogLambdas lambdas = DeviceDialogLambdas.INSTANCE;
         lambdas.getClass();
         Buttons.textButton(
            onClick,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            DeviceDialogLambdas.bluetoothPermLambda,
            composer,
            805306368,
            510
         );
      }

      return Unit.INSTANCE;
   }
}
