/*
 * Composable content lambda that draws a text button labelled by
 * DeviceDialogLambdas.enableBtLambda. Its click handler is a ToggleSetterAction over
 * showEnableBtDelegate, created on first composition and cached in the composition.
 */
package com.telriza.app.screens;

import app.function.Binary;
import app.function.Nullary;
import com.telriza.app.ToggleSetterAction;
import material.Buttons;
import runtime.Composer;
import runtime.MutableState;
import core.Unit;

public final class EnableBtButtonContent implements Binary {
   final MutableState<Boolean> showEnableBtDelegate;

   public EnableBtButtonContent(MutableState<Boolean> showEnableBtDelegate) {
      this.showEnableBtDelegate = showEnableBtDelegate;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // When the low two bits equal 2 and the composer is skipping, nothing changed and the group
      // is skipped.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceGroup(-764715420);
         MutableState<Boolean> showState = this.showEnableBtDelegate;
         Object remembered = composer.rememberedValue();
         // There is no changed() check here, so the action is created only when the slot is empty
         // and then keeps the state object seen at first composition.
         if (remembered == Composer.ComposerCompanion.ComposerEmpty) {
            remembered = new ToggleSetterAction(showState, 8);
            composer.updateRememberedValue(remembered);
         }

         Nullary onClick = (Nullary)remembered;
         // Must pair with startReplaceGroup above.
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
            DeviceDialogLambdas.enableBtLambda,
            composer,
            805306374,
            510
         );
      }

      return Unit.INSTANCE;
   }
}
